/*
 * Binds a DianZiBaJiConfig list item. The config is logged, its image URL is loaded by the image
 * loader as a center-cropped bitmap, and a Glide CustomTarget sets the bitmap on the item's center
 * image view once it is ready. Base-class config and style binding runs right after the request is
 * queued.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.DianZiBaJiConfig

class DianZiBaJiRenderer : ItemConverter() {

    override fun convert(context: Context, holder: BaseViewHolder, item: BaseItemBean) {
        // The cast throws ClassCastException for items of any other type.
        val config = item as DianZiBaJiConfig
        Logger.debug(StringHelper.decode("") + config)
        val imageUrl = BaseConfig.Helper.imageUrlOf(config)
        val target = DianZiBaJiTarget(holder)

        val glideRequest = ImageLoader.with(AppContext.Holder.instance.context)
            .asBitmap()
        glideRequest.load(imageUrl)

        // Center crop fills the view's bounds while keeping the aspect ratio, cutting off whatever
        // overflows.
        val options = ImageOptions().crop(CropMode.CENTER_CROP)
        glideRequest.apply(options)
        glideRequest.into(target)

        bindConfig(context, holder, config)
        bindStyle(holder, config)
    }

    class DianZiBaJiTarget(private val holder: BaseViewHolder) : CustomTarget<Bitmap>() {
        /**
         * Nothing needs releasing when the load is cleared, because the bitmap is handed to the
         * view and not kept here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.setImageBitmap(R.id.item_widget_list_dianzibaji_center, resource)
        }
    }
}
