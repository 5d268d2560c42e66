/*
 * Base for home-screen widgets built on RemoteViews. Subclasses supply the layout, the widget
 * event with its config, and the update logic, while the shared helpers turn the config's
 * background settings into calls on the views. views is lateinit, so it must be assigned before
 * applyBgAlpha or applyBackground runs, or UninitializedPropertyAccessException is thrown.
 */
package app.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetEvent
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

/**
 * 窗口小部件基类，子类实现 `update`、`getLayoutId`
 */
abstract class WidgetBase(event: WidgetEvent) {

    interface ViewsCallback {
        fun onViewsReady(views: RemoteViews)
    }

    /**
     * Defaults to the app-wide context from AppContext when the widget is created.
     */
    @JvmField var context: Context = AppContext.Holder.instance.context
    lateinit var callback: ViewsCallback
    lateinit var views: RemoteViews

    abstract fun update()

    abstract fun getWidgetEvent(): WidgetEvent

    abstract fun getLayoutId(): Int

    // -1 means no default background colour
    open fun getBgColor(): Int = Color.WHITE

    fun applyBgAlpha() {
        // The config alpha is a percentage mapped onto 0 to 255: 60 gives 60 * 255 / 100 = 153
        // after integer division.
        val bgAlpha = BaseConfig.Helper.bgAlphaOf(getWidgetEvent().config)
        Logger.debug(StringHelper.decode("") + bgAlpha)
        views.setInt(
            R.id.item_widget_bg_gallery,
            StringHelper.decode(""),
            bgAlpha * 255 / 100
        )
        // The same alpha goes to the image background view, so colour and image backgrounds fade
        // alike.
        views.setInt(
            R.id.item_widget_bg_gallery_img,
            StringHelper.decode(""),
            bgAlpha * 255 / 100
        )
    }

    fun applyBackground() {
        val bgColor = BaseConfig.Helper.bgColorOf(getWidgetEvent().config)
        val bgImage = BaseConfig.Helper.bgImageOf(getWidgetEvent().config)
        Logger.debug(StringHelper.decode("") + bgColor)
        Logger.debug(StringHelper.decode("") + bgImage)

        // Both background views are hidden first, so only the one chosen below is shown.
        views.setViewVisibility(R.id.item_widget_bg_gallery, View.GONE)
        views.setViewVisibility(R.id.item_widget_bg_gallery_img, View.GONE)

        // A colour setting wins over an image, and when both are empty the fallback from
        // getBgColor is used.
        if (!bgColor.isNullOrEmpty()) {
            val bgGradient = BaseConfig.Helper.bgColorValueOf(getWidgetEvent().config)
            views.setViewVisibility(R.id.item_widget_bg_gallery, View.VISIBLE)
            views.setInt(
                R.id.item_widget_bg_gallery,
                StringHelper.decode(""),
                ColorHelper.toColor(bgGradient)
            )
        } else if (!bgImage.isNullOrEmpty()) {
            val options = BitmapFactory.Options()
            // inSampleSize 4 decodes at a quarter of the width and height, a sixteenth of the
            // pixels, which keeps the bitmap sent through RemoteViews small.
            options.inSampleSize = 4
            val bitmap = BitmapFactory.decodeFile(bgImage, options)
            views.setViewVisibility(R.id.item_widget_bg_gallery_img, View.VISIBLE)
            views.setImageViewBitmap(R.id.item_widget_bg_gallery_img, bitmap)
        } else {
            // When a subclass returns -1, the colour view keeps the colour its layout already has
            // but is still made visible.
            if (getBgColor() != -1) {
                views.setInt(
                    R.id.item_widget_bg_gallery,
                    StringHelper.decode(""),
                    getBgColor()
                )
            }
            views.setViewVisibility(R.id.item_widget_bg_gallery, View.VISIBLE)
        }
    }
}
