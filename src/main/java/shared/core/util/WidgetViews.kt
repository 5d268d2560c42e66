/*
 * Thin helpers that pass widget work on to other code: Glide loading into an ImageView, text color
 * through applyStyle, the context held by AppContext2, and the used-storage percent from AppUtils.
 */
package shared.core.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.widget.AppContext2
import app.widget.AppUtils
import com.bumptech.glide.Glide
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import core.common.util.applyStyle

class ImageOptions {
    companion object {
        /**
         * The method is exposed as static so Java callers can write ImageOptions.create().
         */
        @JvmStatic
        fun create() = ImageOptions()
    }
}

fun loadImage(context: Context, model: Any?, view: ImageView, options: ImageOptions) {
    // Glide ties the request to the given context's lifecycle and loads the model with its default
    // request.
    Glide.with(context).load(model).into(view)
}

fun applyColor(bean: WidgetTextColorDetailBean, view: TextView) = bean.applyStyle(view)

fun getContext(tag: String, app: AppContext2): Context = app.context

fun getStoragePercent(): Float = AppUtils.getUsedStoragePercent()
