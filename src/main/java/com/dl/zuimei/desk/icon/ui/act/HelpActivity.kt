/*
 * Runs the help screen. Two tab labels switch between a keyboard help panel and an "other" help
 * panel. Guide rows open WebViewActivity with a title and a link. Each FAQ row reveals its answer
 * and hides its arrow when tapped. The VIP payment row also starts a pay request when a user is
 * logged in, the user is not restricted and a stored user id exists; otherwise the failure goes to
 * VipPayCallback with code 300 or 301. Listeners are set in initData, and every click is
 * dispatched by view id in the single onClick.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.zuimei.desk.R
import app.widget.AppUtils
import app.widget.HelpContract
import app.widget.HelpPresenter
import app.widget.Logger2
import app.widget.PayConfig
import app.widget.PayRequestCallback
import app.widget.Presenter
import app.widget.SdkHelper
import app.widget.StringDecoder
import app.widget.StringHelper
import app.widget.Tracker
import app.widget.UserSession
import app.widget.VipPayCallback
import kotlinx.android.synthetic.main.activity_help.*

/**
 * 帮助页面
 */
class HelpActivity : BaseActivity<Presenter<*>>(), HelpContract, View.OnClickListener {

    override fun createPresenter(): Presenter<*> {
        return HelpPresenter(this)
    }

    // The title bar text is set from a decoded string.
    override fun initListener() {

//        标题栏
        view_common_title_bar_tv.text = StringHelper.decode("")

    }

    // Every click handler here is this activity, so a view added to the when in onClick only
    // reacts once its listener is also set here.
    override fun initData() {

//        点击返回
        view_common_title_bar_iv.setOnClickListener(this)

//        点击"其他"、"键盘"标签
        act_help_tab_other.setOnClickListener(this)
        act_help_tab_keyboard.setOnClickListener(this)

//        点击主题使用指南
        act_help_theme_use.setOnClickListener(this)

//        点击自定义设置指南
        act_help_custom_icon.setOnClickListener(this)

//        点击VIP支付问题
        act_help_other_vip_pay.setOnClickListener(this)

//        点击自定义问题
        act_help_other_custom.setOnClickListener(this)

//        点击未找到问题
        act_help_other_not_found.setOnClickListener(this)

//        点击联系客服
        act_help_contact_custom_tv.setOnClickListener(this)
    }

    // Dispatches on view id; ids not listed are ignored, and a null view matches nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
//            返回
            R.id.act_help_tab_root,
            R.id.view_common_title_bar_iv -> finish()
            // Each guide row opens WebViewActivity with its own decoded title and link.
            R.id.act_help_theme_use -> {
                val enTitle = StringHelper.decode("")
                val linkUrl = StringHelper.decode("")
                WebViewActivity.start(this, enTitle, linkUrl)
            }
            R.id.act_help_custom_icon -> {
                val enTitle = StringHelper.decode("")
                val linkUrl = StringHelper.decode("")
                WebViewActivity.start(this, enTitle, linkUrl)
            }
            // The answer is revealed before the session check, so a logged-out user still sees it,
            // but no request is made.
            R.id.act_help_other_vip_pay -> {
//                    显示答案
                act_help_other_vip_pay_answer.visibility = View.VISIBLE

//                    隐藏原来的箭头
                act_help_other_vip_pay_arrow.visibility = View.GONE

                if (UserSession.getUser() == null) {
                    return
                }

                // The progress dialog opens only after the login check. The restricted failure and
                // the empty-id failure both report through the callback created next.
                showDialog(StringHelper.decode(""), false)

                val callback = VipPayCallback(this)

                // The empty default makes a missing preference fall into the empty-id branch
                // below.
                val userId = SdkHelper.getPrefString(PayConfig.userKey, "")
                Logger2.log(StringDecoder.decode("") + userId)

                // The restricted check comes before the id check, so a restricted user with no
                // stored id gets code 300, not 301.
                if (Tracker.isRestricted()) {
                    Logger2.log(StringDecoder.decode(""))
                    callback.onFail(
                        300, StringDecoder.decode("")
                    )
                    return
                }

                // TextUtils.isEmpty is true for both null and an empty string, so either one gives
                // code 301 and sends no request.
                if (TextUtils.isEmpty(userId)) {
                    Logger2.log(StringDecoder.decode(""))
                    callback.onFail(
                        301, StringDecoder.decode("")
                    )
                    return
                }

                // The same user id goes both to the request and to the wrapper callback, which
                // passes the result on to VipPayCallback.
                PayConfig.request(userId, PayRequestCallback(userId, callback))
            }
            R.id.act_help_other_custom -> {
//                    显示答案
                act_help_other_custom_answer.visibility = View.VISIBLE

//                    隐藏原来的箭头
                act_help_other_custom_arrow.visibility = View.GONE
            }
            R.id.act_help_other_not_found -> {
//                    显示答案
                act_help_other_not_found_answer.visibility = View.VISIBLE

//                    隐藏原来的箭头
                act_help_other_not_found_arrow.visibility = View.GONE
            }
            // The tapped tab is styled as selected and the other as unselected, then only the
            // matching panel is shown.
            R.id.act_help_tab_keyboard -> {
                setTabSelected(act_help_tab_keyboard, true)
                setTabSelected(act_help_tab_other, false)
                showHelpPanel(act_help_keyboard_help)
            }
            R.id.act_help_tab_other -> {
                setTabSelected(act_help_tab_other, true)
                setTabSelected(act_help_tab_keyboard, false)
                showHelpPanel(act_help_other_help)
            }
            R.id.act_help_contact_custom_tv -> {
                AppUtils.contactService(StringHelper.decode(""))
            }
        }
    }

    /**
     * 设置 "其他"、"键盘" tab标题的选中外观
     * @param textView [view]
     * @param selected [Boolean] 是否被选中
     */
    private fun setTabSelected(textView: TextView, selected: Boolean) {
        // Both branches set both text color and background, so switching state fully replaces the
        // previous look.
        if (selected) {
            textView.setTextColor(Color.parseColor(StringHelper.decode("")))
            textView.setBackgroundResource(R.drawable.shape_help_tab_select)
        } else {
            textView.setBackgroundResource(R.drawable.shape_help_tab_unselect)
            textView.setTextColor(Color.parseColor(StringHelper.decode("")))
        }
    }

    /**
     * 显示帮助面板
     * 1、隐藏所有的帮助面板
     * 2、显示其中一个 [views]
     */
    private fun showHelpPanel(vararg views: View) {
        // Both panels are hidden first, so only the views passed in end up visible; called with
        // act_help_other_help, the keyboard panel stays hidden.
        act_help_keyboard_help.visibility = View.GONE
        act_help_other_help.visibility = View.GONE

        for (view in views) {
            view.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }
}
