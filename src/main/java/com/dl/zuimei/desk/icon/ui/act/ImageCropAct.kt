/*
 * Screen that loads an image file, lets the user crop a fixed 320 by 320 area, saves the result
 * and broadcasts the saved path inside this app. launchCrop starts the screen from the application
 * context with the image path and a caller tag. initView reads both extras and sets up the
 * CropImageView. The confirm button saves the cropped bitmap and sends a broadcast carrying the
 * new path and the unchanged tag, then closes the screen.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.CropImageView
import app.widget.AppContextHolder
import app.widget.AppUtils
import app.widget.ImageCropContract
import app.widget.ImageCropPresenter
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.StringUtils
import app.widget.ToastHelper

class ImageCropAct : BaseActivity<Presenter<*>>(), ImageCropContract {

    /**
     * Caller tag read from the launch intent and echoed back in the result broadcast; it is null
     * if that extra is absent.
     */
    private var tag: String? = ""

    companion object {

        /**
         * Starts the screen from the application context rather than an activity, which is why
         * FLAG_ACTIVITY_NEW_TASK is set before startActivity.
         */
        fun launchCrop(imagePath: String, tag: String) {
            val context = StringUtils.getContext("", AppContextHolder.getInstance())
            val intent = Intent(context, ImageCropAct::class.java)
            intent.putExtra(StringHelper.decode(""), imagePath)
            intent.putExtra(StringHelper.decode(""), tag)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_crop
    }

    override fun createPresenter(): Presenter<*> {
        return ImageCropPresenter(this)
    }

    override fun initView() {
        var path: String? = ""
        if (intent != null) {
            path = intent.getStringExtra(StringHelper.decode(""))
            tag = intent.getStringExtra(StringHelper.decode(""))
        }

        // With no path the screen shows a toast and closes before any decoding or view setup.
        if (TextUtils.isEmpty(path)) {
            ToastHelper.showToast(StringHelper.decode(""))
            finish()
            return
        }
        val tvTitle = findViewById<TextView>(R.id.view_common_title_bar_tv)
        tvTitle.text = ""

        val bmp = BitmapFactory.decodeFile(path)
        val cropView = findViewById<CropImageView>(R.id.act_img_crop_view)
        //设置原图
        cropView.bitmap = bmp
        // The view gets the same bitmap both as a raw bitmap and wrapped in a drawable.
        cropView.drawable = BitmapDrawable(bmp)
        //设置截图宽、高
        cropView.cropWidth = 320
        cropView.cropHeight = 320
        //自动缩放
        cropView.autoCrop = true
        //一定别忘了刷新
        cropView.invalidate()

    }

    override fun initListener() {
        findViewById<TextView>(R.id.act_img_crop_view_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cropView = findViewById<CropImageView>(R.id.act_img_crop_view)
                //获取裁剪后的截图
                val image = cropView.cropImage
                Logger3.logDebug(StringHelper.decode("") + image)
                // Names the file with the current time in milliseconds plus a decoded suffix, so
                // saves made in different milliseconds get different names.
                val path = AppUtils.saveBitmap(image, System.currentTimeMillis().toString() + StringHelper.decode(""))
                val intent = Intent()
                intent.action = StringHelper.decode("")
                // Restricting the broadcast to this package means only receivers in this app get
                // the path and tag.
                intent.setPackage(packageName)
                intent.putExtra(StringHelper.decode(""), path)
                intent.putExtra(StringHelper.decode(""), tag)
                AppContextHolder.getInstance().getContext().sendBroadcast(intent)
                finish()
            }
        })
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ImageCropAct.finish()
            }
        })

    }
}
