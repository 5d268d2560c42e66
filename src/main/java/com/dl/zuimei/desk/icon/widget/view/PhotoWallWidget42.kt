/*
 * Shows a three-slot photo wall where each add button records its slot number in pendingSlot and
 * starts an image pick, asking first for a permission when it is missing. onPhotoCropped stores
 * the returned path for that slot, loads it into the slot's image and then resets pendingSlot to
 * -1. The first and third slots pass the decoded bitmap through PhotoWallConfig.rotateBitmap with
 * 2f and -2f, while the middle one loads from the path as is. initData applies the same per-slot
 * handling to stored paths. saveConfig writes back only the slots filled in this session, and
 * bindView must run first since it assigns all the lateinit views.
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
import app.widget.PhotoWallPermissionListener
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.PhotoWallConfig

/**
 * 大图相框
 */
@SuppressLint("ViewConstructor")
class PhotoWallWidget42(
    val ctx: Context,
    val mInfoBean: PhotoWallConfig
) : BaseWidget(ctx, mInfoBean) {


    private lateinit var add1View: ImageView

    private lateinit var add2View: ImageView
    private lateinit var add3View: ImageView

    private lateinit var item1View: ImageView
    private lateinit var item2View: ImageView
    private lateinit var item3View: ImageView

    /**
     * Values 1, 2 or 3 name the slot awaiting a photo; -1 means none, so a result that arrives
     * then matches no branch and is dropped.
     */
    private var pendingSlot     = -1
    /**
     * Each slot path stays empty until a photo is cropped for it; saveConfig skips empty ones.
     */
    private var slot1Path       = ""
    private var slot2Path       = ""
    private var slot3Path       = ""

    override fun getLayoutId(): Int {
        return R.layout.item_widget_photo_wall42
    }

    override fun initViews() {
        // The slot number is set before pickPhoto because the picked image returns later through
        // onPhotoCropped, which switches on it.
        add1View.setOnClickListener {
            pendingSlot = 1
            pickPhoto(this)
        }

        add2View.setOnClickListener {
            pendingSlot = 2
            pickPhoto(this)
        }

        add3View.setOnClickListener {
            pendingSlot = 3
            pickPhoto(this)
        }

    }

    override fun bindView(view: View) {

        item1View = view.findViewById(R.id.item_widget_photowall_item1)
        item2View = view.findViewById(R.id.item_widget_photowall_item2)
        item3View = view.findViewById(R.id.item_widget_photowall_item3)

        add1View = view.findViewById(R.id.item_widget_photowall_add1)
        add2View = view.findViewById(R.id.item_widget_photowall_add2)
        add3View = view.findViewById(R.id.item_widget_photowall_add3)

        // All three add buttons are made visible here, and nothing in this class hides them again.
        add1View.visibility = View.VISIBLE
        add2View.visibility = View.VISIBLE
        add3View.visibility = View.VISIBLE
    }

    override fun onPhotoCropped(path: String) {
        super.onPhotoCropped(path)
        // Example: after the third add button is tapped, pendingSlot is 3, so the path goes into
        // slot3Path and a bitmap rotated with -2f is loaded into item3View.
        when (pendingSlot) {
            1 -> {
                slot1Path = path
                AppUtils.loadImage(
                    context, PhotoWallConfig.rotateBitmap(
                        BitmapFactory.decodeFile(path),
                        2f
                    ), item1View, ImageLoadCallback()
                )
            }

            2 -> {
                slot2Path = path
                AppUtils.loadImage(context, path, item2View, ImageLoadCallback())
            }
            3 -> {
                slot3Path = path
                AppUtils.loadImage(
                    context, PhotoWallConfig.rotateBitmap(
                        BitmapFactory.decodeFile(path),
                        -2f
                    ), item3View, ImageLoadCallback()
                )
            }
        }
        // The reset runs after every result, so a repeated call without a new tap changes no slot.
        pendingSlot = -1
    }

    override fun getDefaultBg(): Int {
        return R.mipmap.photo_wall_root_bg22
    }

    /**
     * Stored paths are loaded only when non-empty, and each slot uses the same rotation argument
     * as in onPhotoCropped, so a reloaded photo is drawn the same way as when it was picked.
     */
    override fun initData() {
        val path1 = PhotoWallConfig.getPhotoImgItem(mInfoBean, StringHelper.decode(""))
        val path2 = PhotoWallConfig.getPhotoImgItem(mInfoBean, StringHelper.decode(""))
        val path3 = PhotoWallConfig.getPhotoImgItem(mInfoBean, StringHelper.decode(""))
        if (!TextUtils.isEmpty(path1)) {
            AppUtils.loadImage(
                context,
                PhotoWallConfig.rotateBitmap(
                    BitmapFactory.decodeFile(path1),
                    2f
                ), item1View, ImageLoadCallback()
            )
        }
        if (!TextUtils.isEmpty(path2)) {
            AppUtils.loadImage(context, path2, item2View, ImageLoadCallback())

        }
        if (!TextUtils.isEmpty(path3)) {
            AppUtils.loadImage(
                context,
                PhotoWallConfig.rotateBitmap(
                    BitmapFactory.decodeFile(path3),
                    -2f
                ), item3View, ImageLoadCallback()
            )
        }
    }

    /**
     * Slots that got no photo this session keep their previously stored paths.
     */
    override fun saveConfig() {
        if (!TextUtils.isEmpty(slot1Path)) {
            PhotoWallConfig.savePhotoImgItem(mInfoBean, slot1Path, StringHelper.decode(""))
        }
        if (!TextUtils.isEmpty(slot2Path)) {
            PhotoWallConfig.savePhotoImgItem(mInfoBean, slot2Path, StringHelper.decode(""))
        }

        if (!TextUtils.isEmpty(slot3Path)) {
            PhotoWallConfig.savePhotoImgItem(mInfoBean, slot3Path, StringHelper.decode(""))
        }
    }

    companion object {
        /**
         * Shows the permission prompt if it is not granted yet, otherwise starts picking an image.
         */
        private fun pickPhoto(widget: PhotoWallWidget42) {
            // When the permission is missing, PermissionRequester is given a listener holding this
            // widget; otherwise the picker starts directly.
            if (ContextCompat.checkSelfPermission(
                    widget.ctx,
                    StringHelper.decode("")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRequester.requestPermission(
                    widget.ctx, StringHelper.decode(""),
                    StringHelper.decode(""),
                    StringHelper.decode(""), StringHelper.decode(""),
                    PhotoWallPermissionListener(widget)
                )
            } else {
                // ctx is cast to Activity, so this branch throws ClassCastException if the widget
                // was built with any other context.
                AppUtils.requestImagePick(widget.ctx as Activity, 276)
            }
        }
    }
}
