/*
 * Runs a profile page fragment. onPageReady, onResume and onPageRelease all call refreshUserView,
 * which switches between the logged-in and logged-out views based on UserSession, fills in the VIP
 * state when the VIP feature switch is on, loads the head image and updates the score row.
 * onPageReady also limits how often ads are requested, using two timestamps kept in the companion
 * object, so every instance shares them. Clicks on the menu rows go through one onClick dispatcher
 * that opens screens or dialogs and, for most rows, records an analytics event. The ad-recommend
 * toggle stores its state in per-account preferences, and refreshUserView reads that state back.
 */
package com.dl.zuimei.desk.icon.setting.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.widget.AdLoadCallback
import app.widget.AdRequester
import app.widget.Analytics
import app.widget.AppContextHolder
import app.widget.AppUtils
import app.widget.CircleCrop
import app.widget.DateUtils
import app.widget.DialogHelper
import app.widget.FragmentPresenterHost
import app.widget.ImageLoader
import app.widget.LogSwitch
import app.widget.Logger3
import app.widget.LoginClickHandler
import app.widget.Presenter
import app.widget.Preferences
import app.widget.ScoreHelper
import app.widget.StringHelper.text
import app.widget.TransformBuilder
import app.widget.Tracker
import app.widget.UpdateCallback
import app.widget.UpdateChecker
import app.widget.UserSession
import app.widget.AccountHolder
import app.widget.ToastHelper
import app.widget.ReceiverUtils
import app.widget.LoadingDialogManager
import app.widget.MeFragPresenter
import app.widget.VersionKeys
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.act.HelpActivity
import com.sdk.globals.payment.bean.UserInfo
import com.sdk.globals.payment.ui.StrokeTextView
import com.sdk.globals.payment.ui.XScaleTextView
import kotlin.math.abs

/**
 * Hosts MeFragPresenter and is the single click listener for every row registered in
 * initListeners. Views are looked up by id each time instead of being cached, so any method that
 * calls requireView() must run only while the fragment has a view.
 */
class MeFragNew : BaseFragment<Presenter<*>>(), FragmentPresenterHost, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_me_new
    }

    override fun createPresenter(): Presenter<*> {
        return MeFragPresenter(this)
    }

    /**
     * The user area is refreshed first. Then, only when LogSwitch is off, the ad divider is hidden
     * and an ad request is considered.
     */
    override fun onPageReady() {
        refreshUserView()
        Logger3.logEvent(text(""))


        if (!LogSwitch.isSwitchOn()) {
            val adLine: View = requireView().findViewById(R.id.me_frag_ad_container_line)

            adLine.setVisibility(View.GONE)

            // Both gaps use abs, so a stored time ahead of the clock still counts as a gap. While
            // the stored times are still at their initial 0, each gap equals the current epoch
            // millis and passes both checks.
            val currentTimeMillis: Long = System.currentTimeMillis()
            val sinceLastRequest: Long
            val sinceLastRefresh: Long

            sinceLastRequest = abs(lastAdRequestTime - currentTimeMillis)
            Logger3.logDebug(text("") + sinceLastRequest)

            // Requires at least 10 s since the last request. Example: last request at 100000 and
            // now 105000 gives 5000, so nothing happens; at 112000 the gap is 12000 and the
            // refresh check runs next.
            if (sinceLastRequest > 10000) {
                sinceLastRefresh = abs(lastRefreshTime - currentTimeMillis)
                Logger3.logDebug(text("") + sinceLastRefresh)

                // a new ad is only requested when the last refresh is more than 30 seconds ago
                if (sinceLastRefresh > 30000) {
                    val context: Context = getApplicationContext()


                    val slot: Int = AppUtils.adSlot(context, AppUtils.channel(context))
                    // The timestamp is saved before the request is sent, so a second call within
                    // 10 s is skipped even if this request is still loading or has failed.
                    lastAdRequestTime = currentTimeMillis

                    // AdLoadCallback receives this fragment and the time of this request.
                    AdRequester.request(
                        context, slot, 0, text(""),
                        AdLoadCallback(this, currentTimeMillis)
                    )
                }
            }
        }
    }

    /**
     * Gives the VIP title a two-colour gradient; it reads no fragment arguments.
     */
    override fun initArguments() {
        requireView().findViewById<StrokeTextView>(R.id.me_frag_item_vip_root_tv).setGradientColor(
            intArrayOf(
                Color.parseColor(text("")),
                Color.parseColor(text(""))
            )
        )
    }

    /**
     * Every row registered here is routed to onClick. The ad-recommend toggle instead uses
     * AdRecommendToggleListener, which saves its state without going through onClick.
     */
    override fun initListeners() {
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_score).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_update).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_feed_back)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_tousu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_about_us).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_setting).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.voice_mime_tab_ad_recommend)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.me_frag_login_view).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_help).setOnClickListener(this)
        requireView().findViewById<ToggleButton>(R.id.frag_me_ad_recommend_tb)
            .setOnStateChangedListener(
                AdRecommendToggleListener
            )
    }

    /**
     * Refreshing on release as well keeps the views matched to the latest session when the page is
     * left.
     */
    override fun onPageRelease() {
        refreshUserView()
    }

    override fun onResume() {
        super.onResume()
        refreshUserView()
    }

    /**
     * Dispatches by view id. Branches that open a screen or dialog set trackEventId and fall
     * through to the analytics call at the end. The login, VIP, ad-recommend and unknown ids
     * return early and log nothing.
     */
    override fun onClick(v: View?) {
        val trackEventId: String?

        if (v != null) {
            val viewId: Int = v.getId()
            if (viewId == R.id.app_mime_tab_feed_back) {
                val activity: FragmentActivity? = getActivity()
                // checkNotNull throws IllegalStateException if the fragment is detached when the
                // click arrives.
                checkNotNull(activity)
                FeedBackActivity.start(activity)
                trackEventId = ""
            } else if (viewId == R.id.app_mime_tab_tousu) {
                val activity: FragmentActivity? = getActivity()
                checkNotNull(activity)
                ComplainReportActivity.launch(activity)
                trackEventId = ""
            } else if (viewId == R.id.app_mime_tab_help) {
                // Help is started from the application context, which is not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required here.
                val context: Context = getApplicationContext()

                val intent = Intent(context, HelpActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                trackEventId = ""
            } else if (viewId == R.id.voice_mime_tab_about_us) {
                val activity: FragmentActivity? = getActivity()
                checkNotNull(activity)

                val intent = Intent(activity, AboutUsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                trackEventId = ""
            } else if (viewId == R.id.voice_mime_tab_score) {
                val activity: FragmentActivity? = getActivity()
                checkNotNull(activity)
                // When the rating dialog closes, the score row is re-evaluated through the
                // companion helper, so the row can disappear once ScoreHelper reports a rating.
                // The !! throws if createDialog returns null.
                val scoreDialog = ScoreHelper.createDialog(activity)
                scoreDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) {
                        onScoreDialogDismissed(this@MeFragNew)
                    }
                })
                trackEventId = ""
            } else if (viewId == R.id.voice_mime_tab_update) {
                val version: String = text("")
                // A delayed loading dialog is shown while UpdateChecker runs; UpdateCallback
                // receives this fragment.
                LoadingDialogManager.DialogHolder.INSTANCE.showDelayed(getActivity(), true, version)
                UpdateChecker.check(text(""), UpdateCallback(this), false)
                trackEventId = ""
            } else if (viewId == R.id.voice_mime_tab_setting) {
                val activity: FragmentActivity? = getActivity()
                checkNotNull(activity)

                val intent = Intent(activity, SettingActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                trackEventId = ""
            } else if (viewId == R.id.me_frag_login_view) {
                // Only a logged-in session reacts here. Without a session this row is hidden, and
                // the outer login root uses LoginClickHandler instead, as set in refreshUserView.
                if (UserSession.current() != null) {
                    val account: UserInfo? = UserSession.current()
                    checkNotNull(account)
                    val userId: String? = account.getUserId()
                    // copy the user id to the clipboard
                    try {
                        val clipboard = AppContextHolder.context
                            .getSystemService(ClipboardManager::class.java) as ClipboardManager
                        val clipData = ClipData.newPlainText(null, userId)
                        clipboard.setPrimaryClip(clipData)
                        ToastHelper.showToast(text(""))
                    } catch (ignored: Exception) {
                    }

                    ToastHelper.showToast(text(""))
                }
                return
            } else if (viewId == R.id.me_frag_item_vip_root_bg) {
                // Tapping the VIP banner calls bindAccount and records no analytics event.
                val l: ReceiverUtils.Helper = ReceiverUtils.Helper
                l.bindAccount(text(""))
                return
            } else if (viewId == R.id.voice_mime_tab_ad_recommend) {
                // requireActivity throws if the fragment is detached. DialogResultCallback has
                // empty handlers, so neither button does anything further here.
                val activity: FragmentActivity = requireActivity()
                val title: String = text("")
                val content: String = getString(R.string.ad_recommend)
                DialogHelper.show(
                    activity,
                    title,
                    content, "", text(""), DialogResultCallback()
                )
                return
            } else {
                return
            }

            // Every branch that reaches this line has assigned trackEventId, so the !! cannot
            // fail.
            Analytics.onEvent(text(trackEventId!!))
        }
    }

    /**
     * Shows the score row only when the user has not rated yet and scoring is enabled. The row and
     * its divider always get the same visibility.
     */
    fun updateScoreVisibility() {
        val visibility: Int
        val scoreView: View
        if (!ScoreHelper.isScored() && AppUtils.isScoreEnabled()) {
            visibility = View.VISIBLE
            scoreView = requireView().findViewById(R.id.voice_mime_tab_score)

        } else {
            visibility = View.GONE
            scoreView = requireView().findViewById(R.id.voice_mime_tab_score)

        }
        scoreView.setVisibility(visibility)
        val scoreLine: View = requireView().findViewById(R.id.voice_mime_tab_score_line)

        scoreLine.setVisibility(visibility)
    }

    /**
     * Returns early when there is no view or the toggle is missing. This guards calls from
     * onResume or onPageRelease when the layout is not present.
     */
    fun refreshUserView() {
        val headRes: Int
        if (getView()?.findViewById<View>(R.id.frag_me_ad_recommend_tb) == null) {
            return
        }
        // Reads the per-account preference with a default of true, so an account with no stored
        // value sees the toggle on. AdRecommendToggleListener writes the same key.
        requireView().findViewById<ToggleButton>(R.id.frag_me_ad_recommend_tb).setToggleState(
            Preferences.getBoolean(
                AppContextHolder.context,
                AccountHolder.getAccount(),
                text(""),
                true
            )
        )
        val account: UserInfo? = UserSession.current()
        // When logged out, the whole login root opens login through LoginClickHandler. When logged
        // in, that listener is cleared so only the inner login view, which copies the id, reacts
        // to taps.
        if (account == null) {
            requireView().findViewById<RelativeLayout>(R.id.me_frag_login_root)
                .setOnClickListener(LoginClickHandler)
            val loginedView = requireView().findViewById<LinearLayout>(R.id.me_frag_login_view)
            loginedView.setVisibility(View.GONE)
            val loginView = requireView().findViewById<LinearLayout>(R.id.me_frag_not_login_view)
            loginView.setVisibility(View.VISIBLE)
            headRes = R.mipmap.me_page_user_not_login_head
        } else {
            val loginedView = requireView().findViewById<LinearLayout>(R.id.me_frag_login_view)
            loginedView.setVisibility(View.VISIBLE)
            val loginView = requireView().findViewById<LinearLayout>(R.id.me_frag_not_login_view)
            loginView.setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.me_frag_login_root)
                .setOnClickListener(null)
            val fragMeAccountTv = requireView().findViewById<TextView>(R.id.frag_me_account)
            fragMeAccountTv.setText(account.getUserId())
            if (LogSwitch.isVipFeatureOn()) {
                val fragMeVipStateTv =
                    requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state)
                if (Tracker.isLoggedVip()) {
                    val vipInfo: UserInfo.VipInfo = account.getVipInfo()
                    val vipStartTime: Long = vipInfo.vipOpenTime
                    // The expiry is the open time plus the valid days in milliseconds. Example: an
                    // open time of 0 with 30 days gives 30 × 86400 × 1000 = 2,592,000,000 ms.
                    val vipExpiredTime: Long =
                        vipStartTime + vipInfo.vipValidDays * 86400 * 1000L
                    // vipType 1 shows a fixed label with no date. Any other type shows the
                    // formatted expiry date between two text pieces.
                    if (vipInfo.vipType == 1) {
                        fragMeVipStateTv.setText(text(""))
                    } else {
                        fragMeVipStateTv.setText(
                            StringBuilder().append(text(""))
                                .append(DateUtils.dateFormat.format(vipExpiredTime))
                                .append(text(""))
                                .toString()
                        )
                    }
                } else {
                    fragMeVipStateTv.setText(text(""))
                }
            } else {
                requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state)
                    .setText(text(""))
            }
            headRes = R.mipmap.me_page_user_login_head
        }
        // load the round head image, keyed by the app version
        val context: Context? = getContext()
        checkNotNull(context)
        val headRequest = ImageLoader.with(context).newRequest()
        headRequest.model = headRes
        headRequest.isModelSet = true
        val versionKey = VersionKeys.obtain(headRequest.context)
        headRequest.apply(TransformBuilder().signature(versionKey))
        headRequest.apply(TransformBuilder.of(CircleCrop()))
        headRequest.into(requireView().findViewById<ImageView>(R.id.me_frag_user_head_iv))
        // The score row is recomputed on every refresh, so it also reflects a rating made outside
        // this page.
        updateScoreVisibility()
        // With the VIP feature off, the banner and its margin are hidden completely, along with
        // the gradient title set in initArguments.
        if (LogSwitch.isVipFeatureOn()) {
            requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin)
                .setVisibility(View.VISIBLE)
            // For a VIP user the banner button is paused with setPause(true). The non-VIP branch
            // only changes the texts.
            if (Tracker.isLoggedVip()) {
                requireView().findViewById<XScaleTextView>(R.id.me_frag_item_vip_root_btn)
                    .setText(text(""))
                requireView().findViewById<StrokeTextView>(R.id.me_frag_item_vip_root_tv)
                    .setText(text(""))
                requireView().findViewById<XScaleTextView>(R.id.me_frag_item_vip_root_btn)
                    .setPause(true)
            } else {
                requireView().findViewById<StrokeTextView>(R.id.me_frag_item_vip_root_tv)
                    .setText(text(""))
                requireView().findViewById<XScaleTextView>(R.id.me_frag_item_vip_root_btn)
                    .setText(text(""))
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg)
                .setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin).setVisibility(View.GONE)
        }
    }

    /**
     * A single shared listener that saves the new state under the current account's preference
     * key. It returns true to ToggleButton as the result of the change.
     */
    object AdRecommendToggleListener : ToggleButton.OnStateChangedListener {
        override fun onStateChanged(state: Boolean): Boolean {
            Preferences.putBoolean(
                AppContextHolder.context,
                AccountHolder.getAccount(),
                text(""),
                state
            )
            return true
        }
    }

    class DialogResultCallback : DialogHelper.Callback {
        override fun onNegative() {
        }

        override fun onPositive() {
        }
    }

    /**
     * These values are shared by all instances, so recreating the fragment does not reset the 10 s
     * and 30 s windows; they reset only when the process starts again. onPageReady reads
     * lastRefreshTime and both reads and writes lastAdRequestTime.
     */
    companion object {
        @JvmField
        var lastRefreshTime: Long = 0
        @JvmField
        var lastAdRequestTime: Long = 0

        @JvmStatic
        fun onScoreDialogDismissed(fragment: MeFragNew) {
            fragment.updateScoreVisibility()
        }
    }
}
