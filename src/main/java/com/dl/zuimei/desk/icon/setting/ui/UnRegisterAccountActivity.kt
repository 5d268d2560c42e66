/*
 * Runs the account-deletion screen, where the confirm button counts down before it can be used.
 * initListener registers a countdown with the shared async UI handler under id 100001. Each tick
 * writes the remaining whole seconds into the button, and the finish callback calls
 * initUnregisterButton to make the button active. The companion helpers take the activity as a
 * parameter and reach its views through it: one sets up the button, one shows the confirmation
 * dialog, and one starts the unregister request. onDestroy stops the countdown under the same id.
 */
package com.dl.zuimei.desk.icon.setting.ui

import android.annotation.SuppressLint
import android.view.View
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import app.widget.AccountInfo
import app.widget.ConfirmDialogListener
import app.widget.DialogHelper
import app.widget.ErrorReporter
import app.widget.ItemWrapper
import app.widget.Presenter
import app.widget.PresenterHost
import app.widget.RequestCallback
import app.widget.StringDecoder
import app.widget.StringHelper
import app.widget.UnregisterCallback
import app.widget.UnregisterClickListener
import app.widget.UnregisterCountDown
import app.widget.UnregisterRequests
import kotlinx.android.synthetic.main.activity_unregister.*

/**
 * 注销账号页面
 */
class UnRegisterAccountActivity : BaseActivity<Presenter<*>>(),PresenterHost,View.OnClickListener {

    override fun createPresenter(): Presenter<*> {
        return ItemWrapper(this)
    }

    override fun initListener() {
        view_common_title_bar_tv.text = StringHelper.decode("")

//        计时状态的样式
        ErrorReporter.Holder.asyncUIHandler.initTick(object : UnregisterCountDown(100001, 10000L, 1000){
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows only whole seconds, so 9500 ms remaining is shown as 9.
                act_unregister_btn.text = StringHelper.decode("") + millisUntilFinished / 1000 + StringHelper.decode("")
            }
            override fun onFinish() {
                // Nothing in this class sets the button's click listener before this point, so the
                // button only becomes clickable once the countdown finishes.
                initUnregisterButton(this@UnRegisterAccountActivity)
            }
        })
    }

    companion object {

//    初始化注销确认按钮
        @JvmStatic
        fun initUnregisterButton(activity: UnRegisterAccountActivity) {
            activity.act_unregister_btn.text = StringHelper.decode("")
            activity.act_unregister_btn.setOnClickListener(UnregisterClickListener(activity))
            activity.act_unregister_btn.setBackgroundResource(R.drawable.shape_dialog_common_tips_right_bg)
        }

//    注销提示弹框
        @JvmStatic
        fun showConfirmDialog(activity: UnRegisterAccountActivity) {
            // The dialog gets four decoded strings and a ConfirmDialogListener bound to this
            // activity, which receives the user's answer.
            DialogHelper.show(
                activity,
                StringHelper.decode(""),
                StringHelper.decode(""),
                StringHelper.decode(""),
                StringHelper.decode(""),
                ConfirmDialogListener(activity)
            )
        }

//    请求注销账号的接口
        @JvmStatic
        fun requestUnregister(activity: UnRegisterAccountActivity) {
            // The progress dialog opens before the device id check, so the early failure and the
            // submitted request both report through the same callback while it is showing.
            activity.showDialog(StringHelper.decode(""), false)

            val callback: RequestCallback = UnregisterCallback(activity)

            val userInfoData = AccountInfo.SingletonHolder.instance
            val deviceId = userInfoData.deviceId
            // With no device id, the failure goes straight to the callback and no request is
            // submitted.
            if (deviceId == null) {
                callback.onFailure(StringDecoder.decode(""))
                return
            }

            UnregisterRequests.submit(callback)
        }
    }

    override fun initData() {
        view_common_title_bar_iv.setOnClickListener(this)
    }

    // Only the title bar back icon is handled, and it closes the screen; clicks on any other view
    // do nothing here.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unregister
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick registered under the same id, so onTick and onFinish no longer touch this
        // activity's views.
        ErrorReporter.Holder.asyncUIHandler.stopTick(100001)
    }
}
