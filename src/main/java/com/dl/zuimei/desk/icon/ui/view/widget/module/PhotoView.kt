/*
 * A settings module that lets the user pick or clear a photo for one widget config and shows the
 * result in an image view. The bindView method fills the two lateinit view fields, so it must run
 * before initViews attaches this class as their click listener and before initData loads the saved
 * path into the image. A clear tap sets the cleared flag, previews the config's first image and
 * tells the listener. A tap on the image either requests a permission through PermissionRequester
 * or starts an image pick. The saveConfig method then writes either an empty path or photoPath.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.widget.AppUtils
import app.widget.PermissionRequester
import app.widget.PhotoPermissionCallback
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class PhotoView(val ctx: Context, val infoBean: BaseConfig) : BaseModule(ctx, null),
    View.OnClickListener {


    var listener: PhotoViewListener? = null
    private lateinit var selectImage: ImageView
    private lateinit var clearButton: View
    var photoPath: String? = null
    /**
     * Checked before photoPath in saveConfig, and nothing in this class sets it back to false.
     */
    var cleared = false

    /**
     * If cleared is true, an empty path is stored even when photoPath is set, for example cleared
     * = true with photoPath "a.png" stores "". If not cleared and the path is null or empty, the
     * config is left unchanged. The !! cannot throw, because the previous branch already returned
     * for null.
     */
    override fun saveConfig() {
        when {
            cleared -> BaseConfig.setPhotoPath(infoBean, "")
            TextUtils.isEmpty(photoPath) -> return
            else -> BaseConfig.setPhotoPath(infoBean, photoPath!!)
        }
    }

    override fun initData() {
        AppUtils.loadImage(ctx, BaseConfig.getPhotoPath(infoBean), selectImage)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.act_widget_detail_photo_clear -> {
                cleared = true
                // Indexing [0] is guarded, but the listener is still told about the clear when
                // imgs is empty.
                if (infoBean.imgs.isNotEmpty()) {
                    AppUtils.loadImage(
                        ctx,
                        StringHelper.decode("") + infoBean.imgs[0],
                        selectImage
                    )
                }
                listener?.onClear()
            }
            R.id.act_widget_detail_photo_select_iv -> {
                // Without the permission, the request goes out with a callback that wraps this
                // view; otherwise the picker opens at once.
                if (ContextCompat.checkSelfPermission(
                        ctx, StringHelper.decode("")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionRequester.request(
                        ctx,
                        StringHelper.decode(""),
                        StringHelper.decode(""),
                        StringHelper.decode(""),
                        StringHelper.decode(""),
                        PhotoPermissionCallback(this)
                    )
                } else {
                    // ctx must be an Activity here, or the cast throws ClassCastException.
                    AppUtils.requestImagePick(ctx as Activity, 274)
                }
            }
        }
    }

    override fun initViews() {
        selectImage.setOnClickListener(this)
        clearButton.setOnClickListener(this)
    }

    override fun bindView(view: View) {
        clearButton = view.findViewById(R.id.act_widget_detail_photo_clear)
        selectImage = view.findViewById(R.id.act_widget_detail_photo_select_iv)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_widget_photo_view
    }

    interface PhotoViewListener {
        fun onPhotoSelected(path: String)
        fun onClear()
    }
}
