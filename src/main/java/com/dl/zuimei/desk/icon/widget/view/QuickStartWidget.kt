/*
 * Shows one app icon in a quick-start widget. bindView looks up a built-in drawable for the
 * config's package name and uses it when one exists. When the lookup returns -1, it instead loads
 * the icon from BaseConfig.getIconPath through ImageLoader with caching on, delivering the result
 * into a QuickStartTarget that holds this widget. initViews and initData do nothing.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.widget.AppContext2
import app.widget.support.ImageLoadCallback
import app.widget.support.ImageLoader
import app.widget.support.QuickStartTarget
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig

/**
 * app widget
 */
@SuppressLint("ViewConstructor")
class QuickStartWidget(val ctx: Context, val mInfoBean: QuickStartConfig) :
    BaseWidget(ctx, mInfoBean) {

    private lateinit var iconView: ImageView

    override fun getLayoutId(): Int {
        return R.layout.item_widget_quick_start
    }

    override fun initViews() {}

    override fun bindView(view: View) {
        iconView = view.findViewById(R.id.item_widget_bg_gallery)

        val drawableRes = QuickStartConfig.getIconResId(mInfoBean.packageName)
        // -1 means there is no built-in icon for this package; any other value is used directly as
        // a drawable resource id.
        if (drawableRes == -1) {
            val iconPath = BaseConfig.getIconPath(mInfoBean)
            // The request uses the application context from AppContext2 rather than ctx.
            ImageLoader.with(AppContext2.instance.context).request().apply {
                this.source = iconPath
                this.useCache = true
                this.listener(ImageLoadCallback())
            }.into(QuickStartTarget(this))
        } else {
            iconView.setImageResource(drawableRes)
        }
    }

    override fun initData() {

    }
}
