/*
 * Shows a round photo in the center of a widget. bindView finds the ImageView, initViews loads the
 * photo picked by BaseConfig.getPhotoImg, and onPhotoSelected loads the path the user picked. Both
 * paths go through loadImage, so every picture shown here is circle-cropped.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import com.dl.zuimei.desk.icon.widget.config.DianZiBaJiConfig
import common.base.util.GlobalManager

@SuppressLint("ViewConstructor")
class DianZiBaJiWidget(val ctx: Context, private val config: DianZiBaJiConfig): BaseWidget(ctx, config) {

    /**
     * Assigned in bindView. A load that completes before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headIv: ImageView

    override fun initData() {
    }

    override fun bindView(view: View) {
        headIv = view.findViewById(R.id.item_widget_list_dianzibaji_center)
    }

    override fun initViews() {
        loadImage(BaseConfig.getPhotoImg(this.config))
    }

    override fun getLayoutId(): Int = R.layout.item_widget_dianzibaji

    override fun getDefaultBg(): Int = R.drawable.shape_widget_dianzibaji_root_bg

    override fun onPhotoSelected(imgPath: String) {
        loadImage(imgPath)
    }

    /**
     * Glide decodes the URL or file path into a bitmap, and circleCrop cuts it to a centered
     * circle with transparent corners. Only onResourceReady is handled, so headIv keeps its old
     * content if the load fails.
     */
    fun loadImage(url: String) {
        Glide.with(GlobalManager.getInstance().context)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .circleCrop())
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    headIv.setImageBitmap(resource)
                }
            })
    }

}
