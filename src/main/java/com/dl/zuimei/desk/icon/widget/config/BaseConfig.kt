/*
 * Defines the Gson-mapped base widget configuration and a key-value store, through SpUtils, that
 * keeps user edits on top of it. Each stored value is keyed by the config's sessionId plus a fixed
 * suffix, with markId added for texts and times, so configs with the same sessionId share
 * settings. ConfigStore getters read the stored value first and fall back to a field of the config
 * or to a default. Settings, Helper and the companion only forward to ConfigStore. Saving a
 * background colour or colour type clears the stored gallery path.
 */
package com.dl.zuimei.desk.icon.widget.config

import android.graphics.Bitmap
import android.text.TextUtils
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.google.gson.annotations.SerializedName
import java.io.File
import common.support.util.GlobalMgr
import common.support.util.ImageCompressor
import common.support.util.Logger
import common.support.util.RandomUtils
import common.support.util.ErrorReporter
import common.support.util.SpUtils

abstract class BaseConfig : BaseItemBean() {
    @SerializedName("type")
    var type = 0

    /**
     * Stays -1 unless deserialization sets it, and getChildItemType returns it as the item's view
     * type.
     */
    @SerializedName("layout_type")
    @JvmField
    var layoutType = -1

    /**
     * ConfigStore.getAlpha returns this when no alpha is stored for the session.
     */
    @SerializedName("alpla")
    var alpla = 100

    @SerializedName("text_color")
    var textColor = ""

    @SerializedName("bg_color")
    var bgColor = ""

    @SerializedName("id")
    @JvmField
    var id = ""

    /**
     * The first entry is the photo fallback: getPhotoImg appends it to the CDN prefix when no
     * local photo path is stored.
     */
    @SerializedName("imgs")
    var imgs: Array<String> = arrayOf()

    @SerializedName("title")
    @JvmField
    var title: String? = null

    /**
     * Prefix of every store key written or read below, so two configs with equal sessionId read
     * the same stored values.
     */
    @SerializedName("session_id")
    @JvmField
    var sessionId: String? = null

    @SerializedName("state")
    val state: Int = 1

    override fun getChildItemType() = layoutType


    override fun toString(): String {
        return "BaseConfig(type=$type, layoutType=$layoutType, alpla=$alpla, textColor='$textColor', bgColor='$bgColor', id='$id', imgs=${imgs.contentToString()}, title=$title, sessionId=$sessionId, state=$state)"
    }

    object Settings {
        @JvmStatic fun getAlpha(config: BaseConfig) = ConfigStore.getAlpha(config)
        /**
         * Writes the key that ConfigStore.getAlpha reads; storing -1 makes getAlpha fall back to
         * the alpla field.
         */
        @JvmStatic fun setAlpha(config: BaseConfig, alpha: Int) = SpUtils.putInt(config.sessionId + "_alpha", alpha)
        @JvmStatic fun setTextColor(config: BaseConfig, color: String) = SpUtils.putString(config.sessionId + "_textcolor", color)
        /**
         * No separator goes before markId here or in getTimeSet: sessionId "s1" with markId "a"
         * gives the key "s1_timeseta".
         */
        @JvmStatic fun setTime(config: BaseConfig, markId: String, time: Long) = SpUtils.putLong(config.sessionId + "_timeset" + markId, time)
        @JvmStatic fun getBgColor(config: BaseConfig) = ConfigStore.getBgImgColor(config)
        @JvmStatic fun getBgColorType(config: BaseConfig) = ConfigStore.getBgImgColorType(config)
        @JvmStatic fun getBgLocalPath(config: BaseConfig) = ConfigStore.getBgImgGallery(config)
        @JvmStatic fun setBgColor(config: BaseConfig, color: String) = ConfigStore.saveBgImgColor(config, color)
        @JvmStatic fun setBgColorType(config: BaseConfig, type: Int) = ConfigStore.saveBgImgColorType(config, type)
        @JvmStatic fun setBgLocalPath(config: BaseConfig, path: String) = ConfigStore.saveBgImgGallery(config, path)
    }

    companion object {
        /**
         * getPhotoImg, getPhotoPath, getImageUrl and getIconPath all return the same
         * stored-or-fallback value from ConfigStore.getPhotoImg.
         */
        fun getPhotoImg(config: BaseConfig) = ConfigStore.getPhotoImg(config)
        fun getPhotoPath(config: BaseConfig) = ConfigStore.getPhotoImg(config)
        fun getImageUrl(config: BaseConfig) = ConfigStore.getPhotoImg(config)
        fun getIconPath(config: BaseConfig) = ConfigStore.getPhotoImg(config)
        fun setPhotoPath(config: BaseConfig, path: String) = ConfigStore.savePhotoImg(config, path)
        fun getTextColor(config: BaseConfig) = ConfigStore.getTextColor(config)
        /**
         * getTitle, getValue and setTitle use the same "_text_" + markId key as TitleSetView, so
         * text edited there is what these return.
         */
        fun getTitle(config: BaseConfig, markId: String, default: String) = ConfigStore.getText(config, markId, default)
        fun getValue(config: BaseConfig, markId: String, default: String) = ConfigStore.getText(config, markId, default)
        fun setTitle(config: BaseConfig, title: String, markId: String) = ConfigStore.saveText(config, title, markId)
        fun getTime(config: BaseConfig, markId: String) = ConfigStore.getTimeSet(config, markId)
        fun getTimeValue(config: BaseConfig, markId: String) = ConfigStore.getTimeSet(config, markId)
    }

    object Helper {
        @JvmStatic fun bgAlphaOf(config: BaseConfig) = ConfigStore.getAlpha(config)
        @JvmStatic fun bgColorOf(config: BaseConfig) = ConfigStore.getBgImgColor(config)
        @JvmStatic fun bgImageOf(config: BaseConfig) = ConfigStore.getBgImgGallery(config)
        @JvmStatic fun bgColorValueOf(config: BaseConfig) = ConfigStore.getBgImgColorType(config)
        @JvmStatic fun imageUrlOf(config: BaseConfig) = ConfigStore.getPhotoImg(config)
    }

    object ConfigStore {
        @JvmStatic
        fun getPhotoImg(config: BaseConfig): String {
            // Lookup order is the stored local path, then imgs[0] on the CDN prefix, then the
            // empty string when imgs is empty too.
            val storedPath = SpUtils.getSting(config.sessionId + "_photoimg", "");
            Logger.log("getPhotoImg sessionId = " + config.sessionId + " , imgPath = " + storedPath)
            if (!TextUtils.isEmpty(storedPath)) {
                return storedPath
            }
            if (config.imgs.isEmpty()) {
                return ""
            }
            return "https://cdn.example" + config.imgs[0]
        }

        @JvmStatic
        fun getText(config: BaseConfig, markId: String, defaultText: String): String {
            return SpUtils.getSting(config.sessionId + "_text_" + markId, defaultText)
        }

        @JvmStatic
        fun getAlpha(config: BaseConfig): Int {
            // -1 marks "not set", so a stored alpha of -1 cannot be told apart from none and
            // yields alpla.
            val savedAlpha = SpUtils.getInt(config.sessionId + "_alpha", -1)
            return if (savedAlpha == -1) {
                config.alpla
            } else {
                savedAlpha
            }
        }

        @JvmStatic
        fun getTextColor(config: BaseConfig): String {
            var color = SpUtils.getSting(config.sessionId + "_textcolor", "")
            // An empty stored colour counts as unset, so the config's textColor is used instead.
            if (TextUtils.isEmpty(color)) {
                color = config.textColor
            }
            return color
        }

        @JvmStatic
        fun getBgImgColor(config: BaseConfig):String{
            var color = SpUtils.getSting(config.sessionId + "_bgImgcolor", "")
            Logger.log("getBgImgColor sessionId = " + config.sessionId + " , color = " + color)
            return color
        }

        @JvmStatic
        fun getBgImgColorType(config: BaseConfig):Int{
            var colortype = SpUtils.getInt(config.sessionId + "_bgImgcolortype", 1001)
            Logger.log("getBgImgColor sessionId = " + config.sessionId + " , colortype = " + colortype)
            return colortype
        }

        @JvmStatic
        fun getBgImgGallery(infoBean: BaseConfig):String{
            val galleryPath = SpUtils.getSting(infoBean.sessionId + "_bgImggallery","")
            Logger.log("getBgImgGallery sessionId = " + infoBean.sessionId + " , bgImgGallery = " + galleryPath)
            return galleryPath
        }

        @JvmStatic
        fun getTimeSet(config: BaseConfig,markId:String):Long{
            var value :Long ;
            try {
                // -1 means no time was ever stored, which differs from the 0 returned after a
                // failed read.
                value = SpUtils.getLong(config.sessionId + "_timeset"+markId,-1)
            }catch (e:Exception){
                // Unreadable stored value falls back to 0
                value = 0
            }

            return value
        }

        @JvmStatic
        fun savePhotoImg(infoBean: BaseConfig, path: String) {
            val context = GlobalMgr.getInstance().context
            // The random 10-character suffix makes the file name differ between saves of the same
            // session.
            val fileName =infoBean.sessionId + "_photoimg_"+ RandomUtils.randomString(10)
            val absolutePath: String? =
                try {
                    // The compressor is set to at most 720 by 1080, quality 90 and PNG output,
                    // writing into SpUtils.dir().
                    val compressor = ImageCompressor(context)
                    compressor.setMaxWidth(720.0f)
                    compressor.setMaxHeight(1080.0f)
                    compressor.setQuality(90)
                    compressor.setFileName(fileName)
                    compressor.setFormat(Bitmap.CompressFormat.PNG)
                    compressor.setDestinationDirectoryPath(SpUtils.dir())
                    val compressedFile = compressor.compressToFile(File(path))
                    compressedFile.absolutePath
                } catch (e: Exception) {
                    // Any exception from compression is printed and reported, and absolutePath
                    // becomes null.
                    e.printStackTrace()
                    ErrorReporter.report(e)
                    null
                }
            Logger.log("savePhotoImg sessionId = " + infoBean.sessionId + " , path = " + absolutePath)
            // getPhotoImg reads this key, so the compressed copy takes priority over imgs.
            SpUtils.putString(infoBean.sessionId + "_photoimg", absolutePath)
        }

        @JvmStatic
        fun saveText(config: BaseConfig, text: String, markId: String) {
            SpUtils.putString(config.sessionId + "_text_" + markId, text)
        }


        @JvmStatic
        fun saveBgImgColorType(config: BaseConfig,colorType: Int){
            // Clearing the gallery path first means getBgImgGallery returns empty after a colour
            // type is chosen.
            SpUtils.putString(config.sessionId + "_bgImggallery","")
            Logger.log("saveBgImgColor sessionId = " + config.sessionId + " , color = " + colorType)
            SpUtils.putInt(config.sessionId + "_bgImgcolortype", colorType)
        }

        @JvmStatic
        fun saveBgImgColor(config: BaseConfig,color: String) {
            SpUtils.putString(config.sessionId + "_bgImggallery","")
            Logger.log("saveBgImgColor sessionId = " + config.sessionId + " , color = " + color)
            SpUtils.putString(config.sessionId + "_bgImgcolor", color)
        }

        @JvmStatic
        fun saveBgImgGallery(infoBean: BaseConfig, path: String) {
            // This clears the colour and the gallery path, and the gallery path is then written.
            // After any of the three background setters, at most one of colour and gallery path is
            // non-empty.
            saveBgImgColor(infoBean, "")
            if (!TextUtils.isEmpty(path)) {
                Logger.log("saveBgImgGallery sessionId = " + infoBean.sessionId + " , path = " + path)
                SpUtils.putString(infoBean.sessionId + "_bgImggallery", path)
            }else{
                SpUtils.putString(infoBean.sessionId + "_bgImggallery","")
            }

        }


    }


}
