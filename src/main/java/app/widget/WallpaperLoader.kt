/*
 * Requests a WallPaperDataList through HttpRequester and reports the outcome to the attached view.
 * onLoaded is called only for a result with a non-empty data list. onLoadFailed is called for a
 * request failure, a null result, or a null or empty list. Each callback checks the nullable view
 * before using it.
 */
package app.widget

import com.dl.zuimei.desk.icon.bean.WallPaperDataList

class WallpaperLoader(view: WallpaperView?) : Presenter<WallpaperView?>(view) {
    fun loadWallpapers() {
        HttpRequester.getInstance().request(StringHelper.decode(""),
            null,
            object : RequestCallback {
                override fun onFailure(error: RequestError?) {
                    if (view != null) {
                        view!!.onLoadFailed()
                    }
                }

                override fun onSuccess(result: Any?) {
                    // The request passes WallPaperDataList::class.java as the result type, so the
                    // result is cast to it; null stays null and is reported as a failure.
                    val data: WallPaperDataList? = result as WallPaperDataList?
                    if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                        if (view != null) {
                            view!!.onLoaded(data)
                        }
                    } else {
                        if (view != null) {
                            view!!.onLoadFailed()
                        }
                    }
                }
            },
            WallPaperDataList::class.java,
            true)
    }
}
