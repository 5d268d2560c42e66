/*
 * Fetches the theme tab data and reports it to the view. A failed request and an empty or null
 * data list both end in onLoadFailed.
 */
package app.widget

import com.dl.zuimei.desk.icon.bean.ThemeDataList

// Loads the theme tabs.
class ThemePresenter(view: ThemeView?) : Presenter<ThemeView>(view) {

    fun loadThemes() {
        HttpRequester.getInstance().request(StringHelper.decode(""), null, object : RequestCallback {
            override fun onFailure(error: RequestError?) {
                view?.onLoadFailed()
            }

            override fun onSuccess(result: Any?) {
                // A null result passes this cast and ends in onLoadFailed.
                val data = result as ThemeDataList?
                if (data?.data.isNullOrEmpty()) view?.onLoadFailed() else view?.onThemeDataLoaded(data!!)
            }
        }, ThemeDataList::class.java, true)
    }
}
