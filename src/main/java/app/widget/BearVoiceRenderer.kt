/*
 * Binds a BearVoiceConfig list item. The config's image URL is loaded by the image loader as a
 * bitmap with rounded corners, and a Glide CustomTarget puts the bitmap into the item's image view
 * once it is ready. The base converter's config and style binding runs right after the request is
 * queued, so it does not wait for the image.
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
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig

class BearVoiceRenderer : ItemConverter() {

    override fun convert(context: Context, holder: BaseViewHolder, item: BaseItemBean) {
        // The cast throws ClassCastException if an item of any other type reaches this renderer.
        val config = item as BearVoiceConfig
        val imageUrl = BaseConfig.Helper.imageUrlOf(config)
        val target = BearVoiceTarget(holder)
        // The 12 dp corner radius is converted to pixels for the current screen density, so the
        // rounding looks the same on every screen.
        val radius = AppUtils.dpToPx(AppContext.Holder.instance.context, 12f)
        val transformation = CornerTransform(radius)
        val req = ImageOptions.of(transformation)
        // Animation is turned off on the request options unless TextFormatter.matches accepts the
        // URL against the decoded string; the last two arguments pass through unchanged.
        if (!TextFormatter.matches(imageUrl, StringHelper.decode(""), false, 2)) {
            req.options = req.options.dontAnimate()
        }

        val glideRequest = ImageLoader.with(AppContext.Holder.instance.context)
            .asBitmap()
        glideRequest.load(imageUrl)
        glideRequest.apply(req)
        // The target keeps the holder, so the bitmap is set on whatever row that holder shows when
        // the load finishes.
        glideRequest.into(target)

        bindConfig(context, holder, config)
        bindStyle(holder, config)
    }

    class BearVoiceTarget(private val holder: BaseViewHolder) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.setImageBitmap(R.id.item_widget_bear_voice_img, resource)
        }
    }
}
