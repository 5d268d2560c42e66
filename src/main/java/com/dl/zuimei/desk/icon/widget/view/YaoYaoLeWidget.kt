/*
 * Shows a single head image, loaded in one of three ways. At setup it comes from the URL stored in
 * its YaoYaoLeConfig. When the user picks a photo it comes from that photo's path. When the photo
 * is cleared it comes from a bundled mipmap resource. Each load goes through loadImage with fresh
 * default ImageOptions, and bindView must assign headImage before any of them runs.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.YaoYaoLeConfig
import shared.core.util.ImageOptions
import shared.core.util.loadImage

@SuppressLint("ViewConstructor")
class YaoYaoLeWidget(val ctx: Context, val mInfoBean: YaoYaoLeConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var headImage: ImageView

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.item_widget_yaoyaole
    }

    override fun getDefaultBg(): Int {
        return R.drawable.shape_widget_yaoyaole_root_bg
    }

    override fun bindView(rootView: View) {
        headImage = rootView.findViewById(R.id.item_widget_yaoyaole_head_iv)
    }

    override fun initData() {
        val options: ImageOptions = ImageOptions.create()
        // BaseConfig.getImageUrl resolves the image location from this widget's config, so the
        // saved choice shows as soon as data is set up.
        val headImageUrl = BaseConfig.getImageUrl(mInfoBean)
        loadImage(context, headImageUrl, headImage, options)
    }

    /**
     * The base class is told about the selection first, then the new path replaces whatever image
     * is showing.
     */
    override fun onPhotoSelected(imgPath: String) {
        super.onPhotoSelected(imgPath)
        loadImage(context, imgPath, headImage, ImageOptions.create())
    }

    /**
     * This override does not call super, so clearing only restores the packaged
     * yaoyaole_center_head image in the view.
     */
    override fun onPhotoCleared() {
        loadImage(
            context,
            R.mipmap.yaoyaole_center_head,
            headImage,
            ImageOptions.create()
        )
    }
}
