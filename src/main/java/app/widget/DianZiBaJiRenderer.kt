package app.widget

import android.content.Context
import android.graphics.Bitmap
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.DianZiBaJiConfig

class DianZiBaJiRenderer : ItemConverter() {

    override fun convert(context: Context, holder: BaseViewHolder, item: BaseItemBean) {
        val config = item as DianZiBaJiConfig
        Logger.debug(StringHelper.decode("") + config)
        val imageUrl = BaseConfig.Helper.imageUrlOf(config)
        val target = DianZiBaJiTarget(holder)

        val glideRequest = ImageLoader.with(AppContext.Holder.instance.context)
            .asBitmap()
        glideRequest.load(imageUrl)

        val options = ImageOptions().centerCrop()
        glideRequest.applyOptions(options)
        glideRequest.into(target)

        bindConfig(context, holder, config)
        bindStyle(holder, config)
    }

    class DianZiBaJiTarget(private val holder: BaseViewHolder) : ImageTarget<Any>() {
        override fun onResourceReady(resource: Any, transition: ImageTransition<in Any>?) {
            val bitmap = resource as Bitmap
            holder.setImageBitmap(R.id.item_widget_list_dianzibaji_center, bitmap)
        }
    }
}
