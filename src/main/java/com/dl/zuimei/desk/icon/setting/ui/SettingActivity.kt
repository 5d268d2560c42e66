/*
 * Runs a settings screen with three clickable items. The back icon closes the screen, logout asks
 * for confirmation in a dialog whose result goes to ClearCacheCallback, and account deletion opens
 * UnRegisterAccountActivity. Both account actions need a logged-in UserSession; otherwise a toast
 * is shown.
 */
package com.dl.zuimei.desk.icon.setting.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.ClearCacheCallback
import app.widget.DialogHelper
import app.widget.ItemWrapper
import app.widget.Presenter
import app.widget.PresenterHost
import app.widget.StringHelper.text
import app.widget.ToastHelper
import app.widget.UserSession
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R

class SettingActivity : BaseActivity<Presenter<*>>(), PresenterHost, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting;
    }

    /**
     * Click listeners are registered here, while initListener sets the title text.
     */
    override fun initData() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_setting_exit_login).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_setting_unregister_account).setOnClickListener(this)
    }

    public override fun initListener() {
        val titleView: TextView = findViewById(R.id.view_common_title_bar_tv)

        titleView.setText(text(""))
    }


    /**
     * Logout with a session returns after showing the dialog, and unregister with a session
     * returns after starting the activity. The back icon and any other id also return. Only logout
     * or unregister without a session reach the toast at the end.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val id: Int = v.getId()
            if (id == R.id.act_setting_exit_login) {
                if (UserSession.current() != null) {
                    DialogHelper.show(
                        this,
                        text(""),
                        text(""), text(""), text(""), ClearCacheCallback(this)
                    )
                    return
                }
            } else if (id != R.id.act_setting_unregister_account) {
                if (id == R.id.view_common_title_bar_iv) {
                    finish()
                }
                return
            } else if (UserSession.current() != null) {
                val intent = Intent(this, UnRegisterAccountActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            ToastHelper.showToast(text(""))
        }
    }

    /**
     * ItemWrapper receives this activity as its host.
     */
    override fun createPresenter(): Presenter<*> {
        return ItemWrapper(this)
    }

}
