/*
 * Adds a target package name to the widget config and maps a fixed set of twelve app package names
 * to bundled icon resources. The companion's init block fills the map once, and afterwards it is
 * only read through getIconResId.
 */
package com.dl.zuimei.desk.icon.widget.config

import com.dl.zuimei.desk.R
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class QuickStartConfig  : BaseConfig(){
    @SerializedName("package_name")
    var packageName:String = ""

    companion object{
        /**
         * Keyed by exact package name, so a lookup matches only when the name is identical, case
         * included.
         */
        private val packageIconMap: HashMap<String,Int> = HashMap()
        init {
            packageIconMap.put(
                "com.ss.android.ugc.aweme",
                R.mipmap.quickstart_douyin
            )
            packageIconMap.put(
                "com.tencent.mm",
                R.mipmap.quickstart_wx
            )
            packageIconMap.put(
                "com.tencent.mobileqq",
                R.mipmap.quickstart_qq
            )
            packageIconMap.put(
                "com.xingin.xhs",
                R.mipmap.quickstart_xiaohongshu
            )
            packageIconMap.put(
                "com.smile.gifmaker",
                R.mipmap.quickstart_kuaishou
            )
            packageIconMap.put(
                "com.mt.mtxx.mtxx",
                R.mipmap.quickstart_meituxiuxiu
            )
            packageIconMap.put(
                "com.eg.android.AlipayGphone",
                R.mipmap.quickstart_zhifubao
            )
            packageIconMap.put(
                "tv.danmaku.bili",
                R.mipmap.quickstart_bilibili
            )
            packageIconMap.put(
                "com.netease.cloudmusic",
                R.mipmap.quickstart_wangyinet
            )
            packageIconMap.put(
                "com.tencent.tmgp.sgame",
                R.mipmap.quickstart_wangzhe
            )
            packageIconMap.put(
                "com.taobao.taobao",
                R.mipmap.quickstart_taobao
            )
            packageIconMap.put(
                "com.sankuai.meituan",
                R.mipmap.quickstart_meituan
            )
        }
        @JvmStatic
        fun getIconResId(packName:String):Int{
            val resId = packageIconMap[packName]
            return resId ?: -1
        }
    }
}
