package app.widget

import android.content.Context
import android.graphics.Bitmap
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig

class BearVoiceRenderer : ItemConverter() {

    override fun convert(context: Context, holder: BaseViewHolder, item: BaseItemBean) {
        val config = item as BearVoiceConfig
        val imageUrl = BaseConfig.Helper.imageUrlOf(config)
        val options = ImageOptions()
        val target = BearVoiceTarget(holder)
        val radius = AppUtils.dp2px(AppContext.Holder.instance.context, 12f)
        val transformation = CornerTransform(radius)
        var req = options.transform(transformation, true)
        if (!TextFormatter.matches(imageUrl, StringHelper.decode(""), false, 2)) {
            req = req.dontAnimate()
        }

        val glideRequest = ImageLoader.with(AppContext.Holder.instance.context)
            .asBitmap()
        glideRequest.model = imageUrl
        glideRequest.modelSet = true
        glideRequest.applyOptions(req)
        glideRequest.into(target)

        bindConfig(context, holder, config)
        bindStyle(holder, config)
    }

    class BearVoiceTarget(private val holder: BaseViewHolder) : ImageTarget<Any>() {
        override fun onResourceReady(resource: Any, transition: ImageTransition<in Any>?) {
            val bitmap = resource as Bitmap
            holder.setImageBitmap(R.id.item_widget_bear_voice_img, bitmap)
        }
    }
}
