/*
 * Activity that calls WidgetHistoryAct.launch with 2, then at once passes the int id from its
 * launching intent back as an OK result and finishes.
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

class WidgetHistoryAct33 : BaseActivity<Presenter<*>>(), WidgetHistoryView {
    override fun getLayoutId(): Int  = R.layout.act_widget_history_config

    override fun initData() {
        WidgetHistoryAct.launch(2)
        // No extras gives -1 through the elvis operator; extras without the decoded key give
        // getInt's default 0.
        val checkId=intent.extras?.getInt(StringHelper.decode(""), 0)?: -1
        Logger3.log(StringHelper.decode("")+checkId)
        // Set and finished inside initData with no delay, unlike the launch(1) variant.
        setResult(RESULT_OK,Intent().apply {
            putExtra(StringHelper.decode(""),checkId)
        })
        finish()
    }

    override fun createPresenter(): Presenter<*> =WidgetHistoryPresenter(this)
    override fun onListLoaded(list: WidgetHistoryDataList) {
    }
}
