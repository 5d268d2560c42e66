/*
 * Adds per-slot photos for a photo wall and a bitmap rotation helper to the base config. The path
 * for each slot is stored under the session's "_photoimg_" key plus the item name, apart from the
 * single photo key in BaseConfig.ConfigStore. Unlike savePhotoImg, savePhotoImgItem stores the
 * path as given and does not compress it.
 */
package com.dl.zuimei.desk.icon.widget.config

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import common.support.util.Logger
import common.support.util.SpUtils

class PhotoWallConfig : BaseConfig(){
    companion object{
        @JvmStatic
        fun getPhotoImgItem(config: BaseConfig,item:String):String{
            // The fallback matches ConfigStore.getPhotoImg: every unset slot resolves to imgs[0]
            // on the CDN prefix, so all empty slots show the same image.
            val storedPath = SpUtils.getSting(config.sessionId + "_photoimg_"+item, "")
            Logger.log("getPhotoImg sessionId = " + config.sessionId + " , imgPath = " + storedPath)
            if (!TextUtils.isEmpty(storedPath)) {
                return storedPath
            }
            if (config.imgs.isEmpty()) {
                return ""
            }
            return "https://cdn.example" + config.imgs[0]
        }
        // 保存照片
        @JvmStatic
        fun savePhotoImgItem(infoBean: BaseConfig, path: String,item:String) {
            Logger.log("savePhotoImg sessionId = " + infoBean.sessionId + " , path = " + path)
            SpUtils.putString(infoBean.sessionId + "_photoimg_"+item, path)
        }

        @JvmStatic
        fun rotateBitmap(originalBitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            val rotatedBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0,
                originalBitmap.width, originalBitmap.height, matrix, true
            )
            // The source bitmap is recycled (unless createBitmap returned it itself), so callers must
            // drop their reference and use only the returned bitmap.
            if (rotatedBitmap !== originalBitmap) originalBitmap.recycle() // 回收原始Bitmap
            return rotatedBitmap
        }
    }
}
