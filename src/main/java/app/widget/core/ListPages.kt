package app.widget.core

import app.widget.NativeAdCache
import app.widget.StringHelper
import com.dl.zuimei.desk.icon.bean.AdItemBean
import com.dl.zuimei.desk.icon.bean.BaseItemBean

// Request params of a list page, and the native ad put in at the index the server gives.
object ListPages {
    fun params(categoryOneId: String, page: Int): HashMap<String, String> =
        hashMapOf("category_one_id" to categoryOneId, "page" to page.toString())

    fun withAd(items: ArrayList<BaseItemBean>, adIndex: Int): ArrayList<BaseItemBean> {
        if (adIndex > 0 && adIndex <= items.size) {
            val ad = NativeAdCache.getInstance().takeAd(StringHelper.decode(""), true)
            if (ad != null) items.add(adIndex, AdItemBean(ad))
        }
        return items
    }
}
