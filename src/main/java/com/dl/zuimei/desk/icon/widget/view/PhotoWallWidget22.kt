/*
 * Shows a two-slot photo wall where each slot has an add button. The button records which slot is
 * being filled and starts an image pick, asking for a permission first when it is not granted yet.
 * A cropped result arrives through onPhotoCropped, which stores the path for the pending slot and
 * loads it into that slot's image; the first slot's bitmap goes through
 * PhotoWallConfig.rotateBitmap. initData reloads stored paths from the config, and saveConfig
 * writes back only the slots picked in this session. bindView must run before initViews and
 * initData, because they use the lateinit views it assigns.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.widget.AppUtils
import app.widget.support.ImageLoadCallback
import app.widget.support.PermissionRequester
import app.widget.support.PhotoWallPermissionListener22
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig

/**
 * Compact photo wall
 */
@SuppressLint("ViewConstructor")
class PhotoWallWidget22(
    val ctx: Context,
    val mInfoBean: PhotoWallConfig
) : BaseWidget(ctx, mInfoBean) {


    /**
     * Image and add button of the first slot; like every view here, they are lateinit and assigned
     * only in bindView, so touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var item1View: ImageView
    private lateinit var add1View: ImageView

    private lateinit var item2View: ImageView
    private lateinit var add2View: ImageView

    /**
     * Chooses the slot for the next cropped photo: true means the first slot, false the second;
     * each add button sets it before picking.
     */
    private var pickingFirst = false

    /**
     * Paths picked in this session; an empty string means nothing was picked, so saveConfig leaves
     * that slot's stored value alone.
     */
    private var item1Path = ""
    private var item2Path = ""

    override fun getLayoutId(): Int {
        return R.layout.item_widget_photo_wall22
    }

    override fun initViews() {
        // The flag is set before pickPhoto because the image comes back later through
        // onPhotoCropped, which reads it to choose the slot.
        add1View.setOnClickListener {
            pickingFirst = true
            pickPhoto(this)
        }

        add2View.setOnClickListener {
            pickingFirst = false
            pickPhoto(this)
        }
    }

    override fun bindView(view: View) {

        item1View = view.findViewById(R.id.item_widget_photowall_item1)
        item2View = view.findViewById(R.id.item_widget_photowall_item2)
        add1View = view.findViewById(R.id.item_widget_photowall_add1)
        add2View = view.findViewById(R.id.item_widget_photowall_add2)

        // The add buttons are made visible here and nothing in this class hides them, so they stay
        // over loaded photos.
        add1View.visibility = View.VISIBLE
        add2View.visibility = View.VISIBLE

    }

    override fun onPhotoCropped(path: String) {
        super.onPhotoCropped(path)
        // The first slot decodes the file to a bitmap and rotates it with -2f before loading,
        // while the second loads straight from the path; only this branch clears the flag, so a
        // later result without a new tap goes to the second slot.
        if (pickingFirst) {
            item1Path = path
            AppUtils.loadImage(
                context,
                PhotoWallConfig.rotateBitmap(
                    BitmapFactory.decodeFile(path),
                    -2f
                ), item1View, ImageLoadCallback()
            )
            pickingFirst = false
        } else {
            item2Path = path
            AppUtils.loadImage(context, path, item2View, ImageLoadCallback())
        }
    }

    override fun getDefaultBg(): Int {
        return R.mipmap.photo_wall_root_bg22
    }

    override fun initData() {
        // Each stored path is loaded only when non-empty, with the same per-slot handling as
        // onPhotoCropped; an empty result leaves that image untouched.
        val path1 = PhotoWallConfig.getPhotoImgItem(mInfoBean, StringHelper.decode(""))
        val path2 = PhotoWallConfig.getPhotoImgItem(mInfoBean, StringHelper.decode(""))
        if (!TextUtils.isEmpty(path1)) {
            AppUtils.loadImage(
                context,
                PhotoWallConfig.rotateBitmap(
                    BitmapFactory.decodeFile(path1),
                    -2f
                ), item1View, ImageLoadCallback()
            )

        }
        if (!TextUtils.isEmpty(path2)) {
            AppUtils.loadImage(context, path2, item2View, ImageLoadCallback())

        }
    }

    override fun saveConfig() {
        // Saving only non-empty paths means a session with no pick keeps what was stored before.
        if (!TextUtils.isEmpty(item1Path)) {
            PhotoWallConfig.savePhotoImgItem(mInfoBean, item1Path, StringHelper.decode(""))
        }
        if (!TextUtils.isEmpty(item2Path)) {
            PhotoWallConfig.savePhotoImgItem(mInfoBean, item2Path, StringHelper.decode(""))
        }

    }

    companion object {
        /**
         * Shows the permission prompt if it is not granted yet, otherwise starts picking an image.
         */
        private fun pickPhoto(widget: PhotoWallWidget22) {
            // When the permission is missing, the request goes to PermissionRequester with a
            // listener holding this widget; otherwise the picker starts at once.
            if (ContextCompat.checkSelfPermission(
                    widget.ctx,
                    StringHelper.decode("")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRequester.requestPermission(
                    widget.ctx, StringHelper.decode(""),
                    StringHelper.decode(""),
                    StringHelper.decode(""), StringHelper.decode(""),
                    PhotoWallPermissionListener22(widget)
                )
            } else {
                // ctx is cast to Activity here, so a widget built with a non-Activity context
                // throws ClassCastException on this branch.
                AppUtils.requestImagePick(widget.ctx as Activity, 276)
            }
        }
    }
}
