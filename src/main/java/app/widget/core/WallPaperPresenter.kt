/*
 * Requests one page of a category's wallpapers at a time and answers the view through showListItem
 * on both paths, with an empty list on failure. page starts at 1 and goes up only after a
 * non-empty reply.
 */
package app.widget.core

import app.widget.HttpRequester
import app.widget.Presenter
import app.widget.RequestCallback
import app.widget.RequestError
import app.widget.StringHelper
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.StaticWallListBean

// Loads one category of wallpapers page by page.
class WallPaperPresenter(view: WallPaperView?) : Presenter<WallPaperView>(view) {
    var page = 1

    fun loadData(categoryOneId: String) {
        HttpRequester.getInstance().request(StringHelper.decode(""), ListPages.params(categoryOneId, page), object : RequestCallback {
            override fun onFailure(error: RequestError?) {
                // Unlike ThemePresenter, a failure shows an empty list instead of ending
                // load-more.
                view?.showListItem(ArrayList())
            }

            override fun onSuccess(result: Any?) {
                val bean = result as StaticWallListBean?
                val items = ArrayList<BaseItemBean>(bean?.data ?: emptyList())
                if (items.isNotEmpty()) page++
                view?.showListItem(ListPages.withAd(items, bean?.adIndex ?: 0))
            }
        }, StaticWallListBean::class.java, true)
    }
}
