/*
 * Runs as a short screen that opens the history screen at index 0 in widget mode. It then reads an
 * int extra and returns it in a RESULT_OK result before finishing at once. Its onHistoryLoaded
 * ignores any data.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.Intent
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.WidgetHistoryPresenter
import app.widget.WidgetHistoryView
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList

class WidgetHistoryAct11 : BaseActivity<Presenter<*>>(),
    WidgetHistoryView {


    override fun onHistoryLoaded(list: WidgetHistoryDataList) {
    }


    override fun createPresenter(): Presenter<*> {
        return WidgetHistoryPresenter(this)
    }


    override fun getLayoutId(): Int = R.layout.act_widget_history_config
    override fun initData() {
        WidgetHistoryAct.launch(0)

        // With no extras the value is -1. With extras that lack the key it is 0.
        val appWidgetId: Int = intent.extras?.getInt(StringHelper.decode(""), 0) ?: -1

        Logger3.info("${StringHelper.decode("")}$appWidgetId")

        val ret = Intent().also {

            it.putExtra(StringHelper.decode(""), appWidgetId)
        }

        setResult(RESULT_OK, ret)
        finish()
    }

}
