/*
 * Activity that calls WidgetHistoryAct.launch with 1, reads an int id from its own launching
 * intent, logs it, and after a 2000 ms delay returns that id to its caller as an OK result and
 * finishes. The layout and the WidgetHistoryPresenter come from the BaseActivity hooks;
 * onListLoaded does nothing here.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.Intent
import app.widget.AppContextHolder
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList
import app.widget.WidgetHistoryView
import app.widget.WidgetHistoryPresenter

class WidgetHistoryAct22 : BaseActivity<Presenter<*>>(), WidgetHistoryView{

    override fun getLayoutId(): Int = R.layout.act_widget_history_config

    override fun initData() {
        WidgetHistoryAct.launch(1)
        // Stays -1 only when the intent has no extras at all; with extras but no entry under the
        // decoded key, getInt gives its default 0.
        var checkId=-1
        intent.extras?.let {
            checkId=it.getInt(StringHelper.decode(""), 0)
        }
        Logger3.log(StringHelper.decode("")+checkId)
        // Hand the id back to the caller after a short delay, then close.
        AppContextHolder.get().handler.postDelayed({
            Logger3.log(StringHelper.decode("")+checkId)
            // Runs on the shared handler 2000 ms after initData, so the result and finish happen
            // only after that wait.
            setResult(RESULT_OK,Intent().apply {
                putExtra(StringHelper.decode(""),checkId)
            })
            finish()
        },2000)

    }

    override fun createPresenter(): Presenter<*> = WidgetHistoryPresenter(this)

    override fun onListLoaded(list: WidgetHistoryDataList) {
    }
}
