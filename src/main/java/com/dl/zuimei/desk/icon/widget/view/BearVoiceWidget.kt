/*
 * Shows one photo with rounded corners in a widget. bindView finds the ImageView, initViews loads
 * the photo taken from the config, and the photo-selected and photo-cleared callbacks load a new
 * one. Every load goes through loadImage, which asks Glide for a bitmap with 12 dp rounded corners
 * and sets it on the view once it is ready.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.BearVoiceConfig
import common.base.util.DpUtil
import common.base.util.GlobalManager

@SuppressLint("ViewConstructor")
class BearVoiceWidget(val ctx: Context, val mInfoBean: BearVoiceConfig): BaseWidget(ctx, mInfoBean) {

    /**
     * Assigned in bindView. initViews or a finished load that runs before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var img: ImageView

    override fun initData() {
    }

    override fun bindView(view: View) {
        img = view.findViewById(R.id.item_widget_bear_voice_img)
    }

    override fun initViews() {
        // BaseConfig.getPhotoImg picks the first path to show. bindView must already have run,
        // because the finished load writes to img.
        loadImage(BaseConfig.getPhotoImg(mInfoBean))
    }

    override fun getLayoutId(): Int = R.layout.item_widget_bear_voice

    override fun getDefaultBg(): Int = R.drawable.widget_color_1016

    override fun onPhotoCleared() {
        // If imgs is empty, nothing is loaded and the current bitmap stays. Otherwise the first
        // entry is joined to the asset prefix, so the new URL also skips the center-crop branch in
        // loadImage.
        if (mInfoBean.imgs.isNotEmpty()) {
            loadImage("https://assets.example${mInfoBean.imgs[0]}")
        }
    }

    override fun onPhotoSelected(imgPath: String) {
        loadImage(imgPath)
    }

    fun loadImage(url: String) {
        var option = RequestOptions()
            .transform(
                RoundedCorners(
                    DpUtil.dp2px(
                        GlobalManager.getInstance().context,
                        12F
                    )
                )
            )

        // Only images outside the remote store are center-cropped
        if (!url.startsWith("https://assets.example")) {
            // Calling transform again puts in CenterCrop followed by the same rounding, so the
            // image is cut to the target size before its corners are rounded.
            option = option.transform(CenterCrop(), RoundedCorners(DpUtil.dp2px(GlobalManager.getInstance().context, 12F)))
        }

        // The request is tied to the global context and a plain target, not to this widget's view.
        Glide.with(GlobalManager.getInstance().context)
            .asBitmap()
            .load(url)
            .apply(option)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    img.setImageBitmap(resource)
                }
            })
    }

}
