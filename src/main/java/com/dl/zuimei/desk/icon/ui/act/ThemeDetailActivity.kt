/*
 * Shows the detail screen for one icon theme: it reads the tab item passed in the intent, starts a
 * background load through the presenter, and fills the title, author, preview strip and icon grid
 * when the presenter calls showDetail. The theme's lock state picks what is shown: either the use
 * button, or an unlock panel with a counted allowance kept in stored ints and a per-category
 * stored flag. Every view lookup goes through findCachedView, which remembers each view by
 * resource id. tabItem is set in initListener, and initListener also starts the load, so
 * showDetail and getUnlockState depend on it having run first. For non-VIP users it shows an
 * interstitial and throttles a further ad load with timestamps held in the companion object.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.support.AdManager
import app.widget.AppUtils
import app.widget.support.CopyrightClickListener
import app.widget.support.DetailView
import app.widget.support.EventTracker
import app.widget.support.HeadTransform
import app.widget.support.ImageOptions
import app.widget.support.LoadDetailTask
import app.widget.support.LoadResultListener
import app.widget.Logger3
import app.widget.LogSwitch
import app.widget.support.NumberUtils
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.support.TaskRunner
import app.widget.support.ThemeDetailPresenter
import app.widget.ToastHelper
import app.widget.support.UnlockAdClickListener
import app.widget.support.UseClickListener
import app.widget.support.VipClickListener
import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.IconDetailListAdapter
import com.dl.zuimei.desk.icon.adapter.IconDetailPreImgAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean
import com.dl.zuimei.desk.icon.utils.IconDetailBottomDecoration
import com.dl.zuimei.desk.icon.utils.IconDetailPreDecoration

/**
 * 主题详情页面
 */
class ThemeDetailActivity : BaseActivity<Presenter<*>>(), DetailView, View.OnClickListener {

    /**
     * These companion fields are shared by every instance of this activity for the life of the
     * process, so the throttle in initListener applies across repeated openings of the screen.
     */
    companion object {
        @JvmField
        var lastLoadTime = 0L
        @JvmField
        var lastShowTime = 0L
    }

    /**
     * Created on first use by findCachedView; a lookup that found nothing is stored as null, and
     * because get then returns null it is retried on the next call.
     */
    var viewCache: HashMap<Int, View?>? = null
    var detailItem: IconDetailItemBean? = null
    /**
     * Set from the intent in initListener; reading it earlier throws because it is lateinit.
     */
    lateinit var tabItem: MainIconTabListBean.MainIconTabItemBean

    /**
     * Called back by the presenter once loading finishes; it reveals the content root, fills the
     * texts and the avatar, then updateUnlockViews chooses which action controls to show.
     */
    override fun showDetail(bean: IconDetailItemBean) {

        Logger3.logDebug(StringHelper.decode("") + bean)

        val rootView = findCachedView(
            R.id.act_icon_detail_content_root
        ) as ConstraintLayout?
        rootView?.visibility = View.VISIBLE

        val titleTV = findCachedView(R.id.act_icon_detail_title_tv) as TextView
        titleTV.text = bean.title

        val barTitleTV = findCachedView(R.id.view_common_title_bar_tv) as TextView
        barTitleTV.text = bean.title

        // categoryTwoId is parsed to an int and divided by 10000 as a double, e.g. 25000 gives 2.5
        // before it is formatted into the count text.
        val userNum = NumberUtils.toInt(tabItem.categoryTwoId)
        val numberStr = String.format(StringHelper.decode(""), 1.0 * userNum / 10000)
        val authorTV = findCachedView(R.id.act_icon_detail_author_name) as TextView
        authorTV.text = bean.author

        val transform = HeadTransform()
        val options = ImageOptions.of(transform)
        AppUtils.loadImage(
            this,
            bean.head, findCachedView(R.id.act_icon_detail_author_head) as ImageView,
            options
        )

        val showNumTV = findCachedView(R.id.act_icon_detail_show_number_tv) as TextView

        showNumTV.text = String.format(
            StringHelper.decode(""),
            numberStr
        )

        (findCachedView(R.id.act_icon_detail_banquan_tv) as TextView).setOnClickListener(
            CopyrightClickListener(this)
        )
        (findCachedView(R.id.act_icon_detail_use_btn) as TextView).setOnClickListener(
            UseClickListener(this, bean)
        )
        var preList: ArrayList<BaseItemBean>? = null
        var themeList: ArrayList<BaseItemBean>? = null
        var preImgs = bean.preImg

        // The safe call with == true treats a null list and an empty list the same, so the preview
        // section is skipped and its RecyclerView keeps whatever adapter it had before.
        if (preImgs?.isNotEmpty() == true) {
            preList = ArrayList()

            preList.addAll(preImgs)
            // Each call replaces the adapter and the layout manager, but the decoration is added
            // only once, so a repeated showDetail does not stack dividers.
            val decorCount = (findCachedView(R.id.act_icon_detail_pre_rlv) as RecyclerView).itemDecorationCount
            if (decorCount < 1) { // 避免添加多个 分割线
                (findCachedView(R.id.act_icon_detail_pre_rlv) as RecyclerView).addItemDecoration(
                    IconDetailPreDecoration()
                )
            }
            (findCachedView(R.id.act_icon_detail_pre_rlv) as RecyclerView).adapter =
                IconDetailPreImgAdapter(preList)
            (findCachedView(R.id.act_icon_detail_pre_rlv) as RecyclerView).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }

        // Same null-or-empty rule as the previews; the count label puts the list size between two
        // decoded strings.
        if (bean.iconImg?.isNotEmpty() == true) {
            (findCachedView(R.id.act_icon_detail_icon_number) as TextView).text =
                (StringHelper.decode("") + bean.iconImg?.size + StringHelper.decode(""))
            // The adapter and the GridLayoutManager both get 4 columns, so 10 icons lay out as
            // rows of 4, 4 and 2. The !! below cannot fail because the check above needs iconImg
            // to be non-null.
            themeList = ArrayList()
            themeList.addAll(bean.iconImg!!)

            val decorCount = (findCachedView(R.id.act_icon_detail_icon_rlv) as RecyclerView).itemDecorationCount
            if (decorCount < 1) { // 避免添加多个 分割线
                (findCachedView(R.id.act_icon_detail_icon_rlv) as RecyclerView).addItemDecoration(
                    IconDetailBottomDecoration()
                )
            }
            (findCachedView(R.id.act_icon_detail_icon_rlv) as RecyclerView).adapter =
                IconDetailListAdapter(
                    themeList,
                    4
                )
            (findCachedView(R.id.act_icon_detail_icon_rlv) as RecyclerView).layoutManager =
                GridLayoutManager(this, 4)
        }

        updateUnlockViews(bean)
    }

    /**
     * Turns bean.state into the state used by the views: 0 shows the use button, 1 needs an ad
     * unlock, 2 needs a counted unlock. Debug mode always returns 0, and a state outside 0 to 2
     * keeps the initial 0.
     */
    fun getUnlockState(bean: IconDetailItemBean): Int {
        var unlockState = 0
        if (LogSwitch.isDebugMode()) {
            Logger3.logDebug(
                StringHelper.decode("")
            )
            return 0
        } else {
            Logger3.logDebug(StringHelper.decode("") + bean.state)
            when (bean.state) { // 0 无需解锁,1 广告解锁
                0 -> {
                    unlockState = 0
                }
                1 -> {
                    unlockState = 1
                }
                2 -> {
                    val categoryTwoId = tabItem.categoryTwoId
                    // A VIP user, or a stored boolean keyed by a decoded prefix plus categoryTwoId
                    // (default false), counts as unlocked. True maps to 0 and false to 2, so a
                    // non-VIP user with no saved flag gets 2.
                    unlockState = if (LogSwitch.isVip()) {
                        true
                    } else {
                        AppUtils.getBoolean(
                            StringHelper.decode("") + categoryTwoId,
                            false
                        )
                    }.let {
                        if (it) {
                            0
                        } else {
                            2
                        }
                    }
                }
            }
        }
        return unlockState
    }

    @SuppressLint("")
    fun updateUnlockViews(
        bean: IconDetailItemBean
    ) {

        // The state is worked out from the bean passed in; detailItem is then set to that same
        // bean, whatever the state.
        val unlockState = getUnlockState(bean)

        detailItem = bean

        Logger3.logInfo(StringHelper.decode("") + unlockState)
        Logger3.logInfo(StringHelper.decode("") + bean)

        // Any state other than 0 hides the use button and shows the unlock panel, and the click
        // listeners for both the ad row and the VIP row are attached even if the ad row is hidden.
        if (unlockState == 0) {
            (findCachedView(R.id.act_icon_detail_use_btn) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.act_widget_detail_ad_root) as LinearLayout).visibility = View.GONE
        } else {

            (findCachedView(R.id.act_icon_detail_use_btn) as TextView).visibility = View.GONE
            (findCachedView(R.id.act_widget_detail_ad_root) as LinearLayout).visibility = View.VISIBLE

            // Only state 2 shows a remaining count; state 1 hides the ad unlock row and leaves
            // only the VIP row visible.
            if (unlockState == 2) {
                var currUnlockedCount: Int
                val maxUnlockCount = LogSwitch.getMaxUnlockCount()
                currUnlockedCount = AppUtils.getInt(StringHelper.decode(""), 0)
                // A stored count above the maximum is clamped and written back, so the remaining
                // count is never negative: with a maximum of 3 and 5 stored, 3 is saved and the
                // text shows 0/3.
                if (currUnlockedCount > maxUnlockCount) {
                    currUnlockedCount = maxUnlockCount
                    AppUtils.putInt(StringHelper.decode(""), maxUnlockCount)
                }

                // The event is tracked only while at least one unlock remains.
                if (maxUnlockCount > currUnlockedCount) {
                    EventTracker.getInstance().track(StringHelper.decode(""))
                }

                Logger3.logDebug(StringHelper.decode("") + maxUnlockCount)
                Logger3.logDebug(StringHelper.decode("") + currUnlockedCount)

                val unlockCountTV = findCachedView(R.id.act_widget_detail_ad_unlock) as TextView
                // The text ends with "remaining/max)", e.g. a maximum of 3 with 1 used gives
                // "2/3)".
                unlockCountTV.text =
                    StringHelper.decode("") + (maxUnlockCount - currUnlockedCount) +
                            "/" + maxUnlockCount + ")"
            } else {
                (findCachedView(R.id.act_widget_detail_ad_unlock_root) as RelativeLayout).visibility =
                    View.GONE
            }

            (findCachedView(R.id.act_widget_detail_ad_unlock_root) as RelativeLayout).setOnClickListener(
                UnlockAdClickListener(this, bean)
            )
            (findCachedView(R.id.act_widget_detail_vip_unlock_root) as RelativeLayout).setOnClickListener(
                VipClickListener()
            )

        }
    }

    /**
     * The presenter gets this activity as its view, and initListener casts it back to
     * ThemeDetailPresenter to start the load.
     */
    override fun createPresenter(): Presenter<*> = ThemeDetailPresenter(this)

    override fun initListener() {
        // The tab item is required: if the extra is missing, a NullPointerException is thrown. The
        // title bar first shows tabItem.title, and showDetail later replaces it with bean.title.
        val serializableExtra = intent.getSerializableExtra(StringHelper.decode(""))
            ?: throw NullPointerException(StringHelper.decode(""))
        tabItem = serializableExtra as MainIconTabListBean.MainIconTabItemBean
        (findCachedView(R.id.view_common_title_bar_tv) as TextView).text = tabItem.title

        val themePresenter = presenter as ThemeDetailPresenter?
        if (themePresenter != null) {
            // The progress indicator is shown only when checkAvailable passes, but the load task
            // is submitted to TaskRunner either way.
            if (themePresenter.checkAvailable()) {
                themePresenter.behaviourInter.showProgress()
            }
            TaskRunner.execute(
                LoadDetailTask(themePresenter, tabItem)
            )
        }

        if (!LogSwitch.isVip()) {
            AppUtils.showInterstitialAd(StringHelper.decode(""), 30L)
            // 距上次加载广告要超过10秒
            val currentTimeMillis = System.currentTimeMillis()
            // Math.abs treats a timestamp in the future the same as one in the past. Because
            // lastLoadTime starts at 0, the first opening passes; 20 s after a load it passes the
            // 10 s check but fails the 30 s one, so no load happens.
            val abs = Math.abs(lastLoadTime - currentTimeMillis)
            Logger3.logDebug(StringHelper.decode("") + abs)
            if (abs > 10 * 1000) {
                val abs2 = Math.abs(lastShowTime - currentTimeMillis)
                Logger3.logDebug(StringHelper.decode("") + abs2)
                if (abs > 30 * 1000) {
                    val adCount =
                        AppUtils.computeAdCount(applicationContext, AppUtils.getAppVersion(applicationContext))
                    // The timestamp is recorded before the asynchronous load, so a new opening
                    // within 30 s skips loading even if this load fails or is still running.
                    lastLoadTime = currentTimeMillis
                    AdManager.loadAd(
                        applicationContext, adCount, 0,
                        StringHelper.decode(""),
                        LoadResultListener(this, currentTimeMillis)
                    )
                }
            }
        }
    }

    /**
     * Callers cast the result with a non-null as, so an id missing from the layout throws there;
     * only the content root uses a nullable cast.
     */
    fun findCachedView(
        resId: Int
    ): View? {
        if (viewCache == null) viewCache = HashMap()
        var v = viewCache!![resId]
        if (v == null) {
            v = findViewById(resId)
            viewCache!![resId] = v
        }
        return v
    }

    override fun showErrorMessage() {
        ToastHelper.showErrorToast(StringHelper.decode(""))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_icon_detail
    }

    override fun initData() {
        // The !! throws if the back icon is missing; both views send their clicks to onClick
        // below.
        findCachedView(R.id.view_common_title_bar_iv)!!.setOnClickListener(this)
        (findCachedView(R.id.act_user_theme_jiaocheng) as TextView).setOnClickListener(this)
    }

    /**
     * The back icon finishes the activity; the tutorial text opens WebViewActivity with two
     * decoded strings; any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> {
                finish()
            }
            R.id.act_user_theme_jiaocheng -> WebViewActivity.start(
                this, StringHelper.decode(""),
                StringHelper.decode("")
            )
        }
    }
}
