/*
 * run sends one request carrying the item's second-level category id. Each callback first checks
 * that the presenter is still usable, then closes the progress dialog and shows either the bean or
 * an error.
 */
package app.widget.support

import app.widget.HttpRequester
import app.widget.RequestCallback
import app.widget.RequestError
import app.widget.StringHelper
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean

// Loads the detail of one theme and hands it to the screen.
class LoadDetailTask(
    private val presenter: ThemeDetailPresenter,
    private val item: MainIconTabListBean.MainIconTabItemBean
) : Runnable {
    override fun run() {
        // A null category id is sent as an empty string rather than left out.
        val params = hashMapOf("category_two_id" to (item.categoryTwoId ?: ""))
        HttpRequester.getInstance().request(StringHelper.decode(""), params, object : RequestCallback {
            override fun onFailure(error: RequestError?) {
                // Returning before the dismiss keeps both calls away from a finished or finishing
                // screen.
                if (!presenter.checkAvailable()) return
                presenter.behaviourInter.dismissDialog()
                presenter.view?.showErrorMessage()
            }

            override fun onSuccess(result: Any?) {
                if (!presenter.checkAvailable()) return
                presenter.behaviourInter.dismissDialog()
                val bean = result as IconDetailItemBean?
                if (bean == null) presenter.view?.showErrorMessage() else presenter.view?.showDetail(bean)
            }
        }, IconDetailItemBean::class.java, true)
    }
}
