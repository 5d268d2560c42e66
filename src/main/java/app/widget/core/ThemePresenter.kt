/*
 * Requests one page of a category's themes at a time and hands each non-empty page to the view,
 * with ads placed by ListPages.withAd. page starts at 1 and goes up only after a non-empty page,
 * so a failure or an empty reply asks for the same page on the next call.
 */
package app.widget.core

import app.widget.HttpRequester
import app.widget.Presenter
import app.widget.RequestCallback
import app.widget.RequestError
import app.widget.StringHelper
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean

// Loads one category of themes page by page.
class ThemePresenter(view: ThemeView?) : Presenter<ThemeView>(view) {
    var page = 1

    fun loadData(categoryOneId: String) {
        HttpRequester.getInstance().request(StringHelper.decode(""), ListPages.params(categoryOneId, page), object : RequestCallback {
            override fun onFailure(error: RequestError?) {
                // A failure only ends the load-more state; nothing is shown.
                view?.finishLoadMore()
            }

            override fun onSuccess(result: Any?) {
                val bean = result as MainIconTabListBean?
                if (bean?.data.isNullOrEmpty()) {
                    // A null or empty page ends load-more without adding items.
                    view?.finishLoadMore()
                    return
                }
                page++
                view?.showListItem(ListPages.withAd(ArrayList<BaseItemBean>(bean!!.data), bean.adIndex))
            }
        }, MainIconTabListBean::class.java, true)
    }
}
