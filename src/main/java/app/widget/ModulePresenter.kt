/*
 * Fetches the module list through the shared API client and reports to its view. A network error,
 * a null response or a response with empty data all count as failure; otherwise the parsed
 * ModuleDataList is delivered.
 */
package app.widget

import com.dl.zuimei.desk.icon.bean.ModuleDataList

/**
 * 模块网络请求
 */
class ModulePresenter(view: ModuleView?) : Presenter<ModuleView>(view) {

    /**
     * Each callback reaches the view through a safe call, so nothing is delivered while the view
     * is null.
     */
    fun loadModules() {
        ApiClient.getInstance().request(
            StringHelper.decode(""),
            null,
            object : ApiCallback() {
                override fun onError(error: ApiError?) {
                    view?.onLoadFailed()
                }

                // The response arrives already parsed into the ModuleDataList class passed below.
                override fun onSuccess(data: Any?) {
                    val resp = data as ModuleDataList?
                    if (resp == null || resp.data.isNullOrEmpty()) {
                        view?.onLoadFailed()
                    } else {
                        view?.onModulesLoaded(resp)
                    }
                }
            },
            ModuleDataList::class.java,
            true
        )
    }
}
