/*
 * Base class for widget editor views. A subclass supplies a layout id and three setup hooks, and
 * inflateLayout runs them in a fixed order before attaching the view. The open callbacks do
 * nothing by default, so a subclass overrides only the ones it handles. showDefaultBg reveals the
 * gallery background view using the drawable returned by getDefaultBg.
 */
package com.dl.zuimei.desk.icon.ui.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.widget.AppUtils
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

abstract class BaseWidget(context: Context, infoBean: BaseConfig) : FrameLayout(context, null) {
    lateinit var mainView: View
    abstract fun bindView(view: View)

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun initViews()

    /**
     * Must run before anything reads the lateinit mainView. The layout is inflated with
     * attachToRoot false, so bindView, initData and initViews all work on a detached view. The
     * layout must contain item_widget_list_root, which gets 20dp top and bottom padding. The
     * method returns this so calls can be chained.
     */
    fun inflateLayout(): BaseWidget {
        mainView = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        bindView(mainView)
        initData()
        initViews()
        val verticalPadding = AppUtils.dpToPx(mainView.context, 20.0f)
        mainView.findViewById<View>(R.id.item_widget_list_root).setPadding(0, verticalPadding, 0, verticalPadding)
        addView(mainView)
        return this
    }

    open fun onColorSelected(bean: WidgetTextColorDetailBean) {}

    open fun saveConfig() {}

    open fun onKeyValueSet(text: String, key: String) {}

    open fun onPhotoSelected(path: String) {}

    open fun onPhotoCleared() {}

    open fun onPhotoCropped(path: String) {}

    open fun onValueChanged(time: Long, markId: String) {}

    open fun showDefaultBg() {
        val mBgGallery: ImageView = mainView.findViewById(R.id.item_widget_bg_gallery)
        val mGalleryImg: ImageView = mainView.findViewById(R.id.item_widget_bg_gallery_img)
        mBgGallery.visibility = VISIBLE
        mGalleryImg.visibility = GONE
        mBgGallery.setBackgroundResource(getDefaultBg())
    }

    /**
     * Subclasses override this to change the drawable that showDefaultBg applies.
     */
    open fun getDefaultBg(): Int = R.drawable.shape_widget_dianzibaji_root_bg
}
