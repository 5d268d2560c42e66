/*
 * Runs the splash ad screen, then hands over to MainActivity. initListener either goes straight to
 * the main screen, when the splash switch is off or the mode is 3, or it logs events, arms a 5000
 * ms timeout on a main-looper handler and asks AdLoader to fill fl_ad_group. Both the timeout and
 * the ad's dismissal end in openMainAndFinish. That method sets adClosed and starts MainActivity
 * only when it is not already active. When the ad shows or is dismissed, every pending handler
 * callback is cleared, and onDestroy clears them too. The back key is swallowed while this screen
 * is up.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import app.widget.AdCache
import app.widget.AdContract
import app.widget.AdInfo
import app.widget.AdListener
import app.widget.AdLoader
import app.widget.AdPresenter
import app.widget.AppContextHolder
import app.widget.AppUtils
import app.widget.Logger3
import app.widget.LogSwitch
import app.widget.Presenter
import app.widget.StringHelper
import kotlinx.android.synthetic.main.activity_ad.*

/**
 * 开屏广告页面
 */
@SuppressLint("NonConstantResourceId")
class AdActivity : BaseActivity<Presenter<*>>(), AdContract {

    // Becomes true once the screen has handed over to the main screen; the timeout and the dismiss
    // path check it so the handover does not run twice.
    private var adClosed = false
    // Bound to the main looper, so the timeout runs on the UI thread, where it can start
    // activities and finish this one.
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initListener() {

        val splashMode = LogSwitch.getSplashMode()
        // Returning here means the timeout is never armed and no ad is loaded.
        if (LogSwitch.isSplashDisabled() || splashMode == 3) {
            openMainAndFinish()
            finish()
            return
        }

        // 访问 commonInter，未初始化时抛出异常
        AdCache.commonInter

        // This activity is registered as the resumed activity before any ad work starts.
        AppContextHolder.resumedActivity = this

        AppUtils.onEvent(
            StringHelper.decode(""),
            Pair.create(StringHelper.decode(""), StringHelper.decode("")),
        )

        // The timeout is armed before loading, so a load that never calls back still reaches the
        // main screen after 5000 ms.
        mainHandler.postDelayed(timeoutRunnable, 5000)

        AppUtils.onEvent(
            StringHelper.decode(""),
            Pair.create(StringHelper.decode(""), StringHelper.decode("")),
        )

        AdLoader().load(
            this, StringHelper.decode(""), if (splashMode == 1) StringHelper.decode("") else "",
            fl_ad_group, adListener
        )

    }

    /**
     * 5s 超时回调
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            // If the dismiss path has already handed over, the timeout does nothing.
            if (adClosed) return

            openMainAndFinish()
        }
    }

    private val adListener = object : AdListener {
        override fun onError(info: String) {
            Logger3.log(StringHelper.decode("") + info)
        }

        override fun onAdShow(info: AdInfo) {
            Logger3.log(StringHelper.decode(""))

            AppUtils.onEvent(
                StringHelper.decode(""),
                Pair.create(StringHelper.decode(""), StringHelper.decode("")),
            )

            //Remove timeout runnable
            mainHandler.removeCallbacksAndMessages(null)
        }

        override fun onAdDismiss() {
            Logger3.log(StringHelper.decode(""))

            //Remove timeout runnable
            mainHandler.removeCallbacksAndMessages(null)

            // The handler is cleared before this check, so a late dismiss still removes any
            // pending callback even when the handover has already happened.
            if (adClosed) return

            if (fl_ad_group != null) {
                val contentFrameLayout = fl_ad_group!!
                contentFrameLayout.removeAllViews()
            }

            openMainAndFinish()
            finish()
        }

        //        点击广告
        override fun onAdClicked() {
        }
    }

    private fun openMainAndFinish() {
        adClosed = true
        // This avoids stacking a second MainActivity when one is already active; finish runs
        // either way.
        if (!MainActivity.isActive) {
            startActivity(Intent(this, MainActivity::class.java))
        }

        finish()
    }

    //// 其他方法 ////
    override fun onDestroy() {
        //Remove timeout runnable
        mainHandler.removeCallbacksAndMessages(null)

        Logger3.log(StringHelper.decode(""))
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is reported as consumed, so the user cannot leave the ad screen with it; every
        // other key goes to the default handling.
        val consumed = event.keyCode == KeyEvent.KEYCODE_BACK
        if (consumed) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger3.log(StringHelper.decode(""))
    }

    //// 其他方法 ////
    override fun getLayoutId(): Int {
        return R.layout.activity_ad
    }

    override fun createPresenter(): Presenter<*> {
        return AdPresenter(this)
    }
}
