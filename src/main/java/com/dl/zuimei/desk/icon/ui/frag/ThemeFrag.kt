/*
 * Shows theme groups as tabbed pages and drives the VIP and red-package banners above them.
 * ThemePresenter loads the groups, either from initData or from pull-to-refresh. onThemeDataLoaded
 * builds one ThemePageListFragment per group, each with a custom tab title, and onLoadFailed only
 * stops the refresh spinner. refreshVipViews runs on every resume and on onPageReady. It picks the
 * VIP guide button or a timed order button from the VIP status and the stored order time, and
 * starts a red-package countdown from the remote config. Those timers are cancelled in onPause
 * only when the hosting activity is finishing.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.ThemeDataList
import com.dl.zuimei.desk.icon.ui.act.IconCustomActivity
import com.dl.zuimei.desk.icon.ui.view.AppViewPager
import com.dl.zuimei.desk.icon.ui.view.UpDownSwipeRefreshLayout
import com.dl.zuimei.desk.icon.ui.view.VipGuideBtnView
import com.dl.zuimei.desk.icon.ui.view.VipOrderBtnView
import com.google.android.material.tabs.TabLayout
import com.sdk.globals.payment.bean.RedPackageConfig
import com.sdk.globals.payment.ui.ve.RedPackageView

import app.widget.AppContext
import app.widget.AppLogger
import app.widget.AppUtils
import app.widget.ConfigHolder
import app.widget.CountDownManager
import app.widget.LogSwitch
import app.widget.OrderCountDownTimer
import app.widget.Presenter
import app.widget.ReceiverUtils
import app.widget.RedPackageCountDownTask
import app.widget.RedPackageRecorder
import app.widget.SpUtils
import app.widget.StringDecoder
import app.widget.StringHelper
import app.widget.StringUtils
import app.widget.TagLogger
import app.widget.ThemePresenter
import app.widget.ThemeView
import app.widget.TitleTabSelectedListener
import app.widget.Tracker
import app.widget.VipPrefs

class ThemeFrag : BaseFragment<Presenter<*>>(), ThemeView, View.OnClickListener {

    /**
     * Last loaded theme groups, in the order their tabs and pages are built.
     */
    private var dataList: List<ThemeDataList.MainDataDetailList>? = null
    /**
     * Reassigned on every load; the adapter's getPageTitle reads whichever list is current.
     */
    private lateinit var pageTitles: ArrayList<String>
    /**
     * Created once and then cleared and refilled on each load, so the adapter keeps pointing at
     * the same list object.
     */
    private var pageFragments: ArrayList<Fragment>? = null
    private var pagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * Selected page index, kept across reloads so a refresh returns to the same tab when it still
     * exists.
     */
    private var currentPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.frag_home_page
    }

    override fun createPresenter(): Presenter<*> {
        return ThemePresenter(this)
    }

    /**
     * Rebuilds every page fragment from the new data, then either installs the adapter on the
     * first load or notifies it on later loads. It then rebuilds all tab views and reselects
     * currentPosition.
     */
    override fun onThemeDataLoaded(list: ThemeDataList) {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
        dataList = list.data
        pageTitles = ArrayList()
        // The list is reused rather than replaced because the adapter's getCount captured this
        // instance on the first load.
        if (pageFragments == null) pageFragments = ArrayList()
        pageFragments!!.clear()
        AppLogger.debug(StringDecoder.decode("") + dataList!!.size)
        for (pageList in dataList!!) {
            pageFragments!!.add(
                ThemePageListFragment().apply {
                    // Each page receives its theme group as a serializable argument.
                    arguments = Bundle().apply { putSerializable(StringDecoder.decode(""), pageList) }
                }
            )
            pageTitles.add(pageList.title)
        }
        // Clamps a stale selection: with 3 old pages and currentPosition 4, a reload with 2 pages
        // resets it to 0.
        if (pageFragments != null && pageFragments!!.size - 1 < currentPosition) {
            currentPosition = 0
        }
        if (pagerAdapter == null) {
            // Captures the same list that later loads clear and refill, so getCount follows the
            // current page count.
            val pages = pageFragments!!
            pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return pageFragments!![position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return pageTitles[position]
                }

                override fun getCount(): Int {
                    return pages.size
                }

                // POSITION_NONE makes notifyDataSetChanged drop every existing page and fetch the
                // fresh fragments from getItem.
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
            }
            val viewPager = requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp)
            viewPager.adapter = pagerAdapter
        } else {
            // Later loads reuse the adapter; the POSITION_NONE rule above swaps in the new
            // fragments.
            pagerAdapter!!.notifyDataSetChanged()
        }
        // Add ViewPager Listener
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Tells the newly shown page it is visible and records the selection for the next
                // reload.
                override fun onPageSelected(position: Int) {
                    (pageFragments?.get(position) as ThemePageListFragment).onPageReady()
                    currentPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

        //Add 控件
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl)
            .setupWithViewPager(requireView().findViewById(R.id.home_frag_voice_list_vp))
        // Tabs from setupWithViewPager get custom title views; only the selected index gets the
        // bold title and the visible underline view.
        for (i in 0 until pageTitles.size) {
            val tab = requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).getTabAt(i)
            if (tab != null) {
                val tabTitle = LayoutInflater.from(requireView().findViewById<HorizontalScrollView>(R.id.home_frag_voice_list_tl).context)
                    .inflate(R.layout.view_layout_voice_list_title, null)
                val vScroll = tabTitle.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                val title = tabTitle.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
                title.text = pageTitles[i]
                if (i == currentPosition) {
                    title.typeface = Typeface.DEFAULT_BOLD
                    vScroll.visibility = View.VISIBLE
                    title.setTextColor(Color.parseColor(StringDecoder.decode("")))
                } else {
                    title.typeface = Typeface.DEFAULT
                    vScroll.visibility = View.INVISIBLE
                    title.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                tab.customView = tabTitle
            }
        }
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).addOnTabSelectedListener(TitleTabSelectedListener())
        // Keeps every page alive off screen, so switching tabs does not recreate them.
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).offscreenPageLimit = pageFragments!!.size
        // Reselects the remembered page and signals it directly, because setCurrentItem may not
        // fire onPageSelected when the index is unchanged.
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).setCurrentItem(currentPosition)
        (pageFragments?.get(currentPosition) as ThemePageListFragment).onPageReady()
    }

    /**
     * A failed load leaves the current pages in place and only ends the refresh animation.
     */
    override fun onLoadFailed() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
    }

    /**
     * Uses requireView(), so the fragment's view must already exist when this is called.
     */
    override fun initArguments() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setColorSchemeColors(Color.parseColor(StringDecoder.decode("")))
        // Pull-to-refresh reloads through the presenter; the spinner stops in onThemeDataLoaded or
        // onLoadFailed.
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setOnRefreshListener {
            presenterOf(this)?.loadThemes()
        }

        // When LogSwitch.isOn() is true, the custom icon entry is hidden.
        if (LogSwitch.isOn()) {
            requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).setOnClickListener(this)
    }

    /**
     * Starts the first theme load when the fragment's data is initialised.
     */
    override fun initData() {
        presenterOf(this)?.loadThemes()
    }

    /**
     * Called from onResume and onPageReady, so it must cope with being run repeatedly while timers
     * are already active.
     */
    fun refreshVipViews() {
        // Returns without work when the fragment has no view or the layout lacks the guide view.
        if (view?.findViewById<VipGuideBtnView>(R.id.main_vip_guide_view) == null) {
            return
        }
        // VIP users see neither banner, and their click listeners are removed.
        if (Tracker.isVip()) {
            requireView().findViewById<FrameLayout>(R.id.main_vip_guide_view).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.main_vip_order_view).visibility = View.GONE
            requireView().findViewById<View>(R.id.main_vip_guide_margin_view).visibility = View.GONE
            requireView().findViewById<VipGuideBtnView>(R.id.main_vip_guide_view).setOnClickListener(null)
            requireView().findViewById<VipOrderBtnView>(R.id.main_vip_order_view).setOnClickListener(null)
        } else {
            requireView().findViewById<View>(R.id.main_vip_guide_margin_view).visibility = View.VISIBLE
            val vipOrderView = requireView().findViewById<VipOrderBtnView>(R.id.main_vip_order_view)!!
            var hasOrder = false
            // -1 means no order time was recorded, so the order button cannot show.
            val orderTime = SpUtils.getLong(StringUtils.decode(""), -1L)
            if (orderTime != -1L) {
                val savedKey = StringDecoder.decode("")
                var savedTime = 0L
                try {
                    savedTime = VipPrefs.preferences.getLong(savedKey, -1L)
                } catch (e: Exception) {
                }
                // A stored start time takes precedence over the raw order time.
                val startTime = if (savedTime == -1L) orderTime else savedTime
                val curTime = System.currentTimeMillis()
                // The order countdown lasts six hours from the start time
                var deadline = startTime + 21600000L - curTime
                // If the remaining time from the start time is outside (0, 6h), it is recomputed
                // from the order time. Example: stored start 7h ago and order 2h ago gives -1h,
                // then 4h (14400000 ms), and the order time is saved as the new start.
                if (deadline >= 21600000L || deadline <= 0L) {
                    deadline = orderTime + 21600000L - curTime
                    if (deadline < 21600000L && deadline > 0L) {
                        val saveKey = StringDecoder.decode("")
                        try {
                            VipPrefs.preferences.edit().putLong(saveKey, orderTime).apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Neither time gives a window still open, so the order button stays
                        // hidden.
                        deadline = -1L
                    }
                }
                AppLogger.info(StringDecoder.decode("") + deadline)
                if (deadline > 0L) {
                    // Cancels any earlier timer first so that repeated refreshes never leave two
                    // timers driving the same view.
                    val oldTimer = vipOrderView.countDownTimer
                    if (oldTimer != null) {
                        oldTimer.cancel()
                        vipOrderView.countDownTimer = null
                    }
                    // Counts down the remaining milliseconds, ticking once per second.
                    val timer = OrderCountDownTimer(vipOrderView, deadline, 1000L)
                    vipOrderView.countDownTimer = timer
                    timer.start()
                    hasOrder = true
                }
            }
            // Exactly one of the guide and order buttons is visible and clickable; the other is
            // hidden and its listener cleared.
            if (!hasOrder) {
                requireView().findViewById<FrameLayout>(R.id.main_vip_order_view).visibility = View.GONE
                requireView().findViewById<VipOrderBtnView>(R.id.main_vip_order_view).setOnClickListener(null)
                requireView().findViewById<FrameLayout>(R.id.main_vip_guide_view).visibility = View.VISIBLE
                requireView().findViewById<VipGuideBtnView>(R.id.main_vip_guide_view).setOnClickListener(this)
            } else {
                requireView().findViewById<FrameLayout>(R.id.main_vip_order_view).visibility = View.VISIBLE
                requireView().findViewById<VipOrderBtnView>(R.id.main_vip_order_view).setOnClickListener(this)
                requireView().findViewById<FrameLayout>(R.id.main_vip_guide_view).visibility = View.GONE
                requireView().findViewById<VipGuideBtnView>(R.id.main_vip_guide_view).setOnClickListener(null)
            }
        }

        // The red-package banner is evaluated for VIP and non-VIP users alike.
        val redPackageView = requireView().findViewById<RedPackageView>(R.id.main_vip_red_package_view)!!
        if (!redPackageView.shouldShow(ConfigHolder.Holder.config.configService.getRedPackageConfig())) {
            redPackageView.visibility = View.GONE
        } else {
            redPackageView.visibility = View.VISIBLE
            val redPackageConfig = ConfigHolder.Holder.config.configService.getRedPackageConfig()
            val countdownInterval = RedPackageConfig.RedPackageHelper.getCountDownInterval(redPackageConfig)
            if (!redPackageView.shouldShow(redPackageConfig)) {
                redPackageView.visibility = View.GONE
            } else {
                val recordTime = RedPackageRecorder.instance.getRecordTime()
                val curTime = System.currentTimeMillis()
                // Absolute gap between now and the recorded time, in whole seconds; abs covers a
                // recorded time in the future.
                val secondsDiff = Math.abs(curTime - recordTime) / 1000
                TagLogger.debug(RedPackageView.TAG,
                    StringUtils.decode("") + recordTime
                        + StringUtils.decode("") + curTime + StringUtils.decode("") + secondsDiff
                        + StringUtils.decode("") + countdownInterval)
                // Once the interval has passed, the countdown text is hidden, and a pending record
                // marks the package unavailable.
                if (secondsDiff > countdownInterval) {
                    redPackageView.countDownText.visibility = View.GONE
                    if (RedPackageRecorder.instance.isPending()) {
                        redPackageView.setAvailable(false)
                    }
                } else if (!redPackageView.isCountingDown) {
                    redPackageView.isCountingDown = true
                    redPackageView.visibility = View.VISIBLE
                    // Example: an interval of 600 s and a gap of 120 s leave 480 s, so the task
                    // runs for 480000 ms in 1000 ms ticks.
                    val remainSeconds = countdownInterval - secondsDiff
                    TagLogger.debug(RedPackageView.TAG, StringUtils.decode("") + remainSeconds)
                    redPackageView.countDownText.text = String.format(StringUtils.decode(""), StringHelper.formatSeconds(remainSeconds))
                    // Task id 1005 is the same id that onPause cancels.
                    CountDownManager.Holder.instance.start(
                        RedPackageCountDownTask(redPackageView, 1005, remainSeconds * 1000L, 1000))
                }
            }
        }
    }

    /**
     * Casts the base presenter, which createPresenter supplies as a ThemePresenter; the result is
     * null only when no presenter is set.
     */
    private fun presenterOf(frag: ThemeFrag): ThemePresenter? {
        return frag.presenter as ThemePresenter?
    }

    /**
     * Refreshes the banners each time the fragment returns, so the VIP status and countdowns stay
     * current.
     */
    override fun onResume() {
        super.onResume()
        refreshVipViews()
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // Timers are kept across ordinary pauses and torn down only when the activity is
        // finishing.
        if (activity.isFinishing) {
            val redPackageView = view?.findViewById<RedPackageView>(R.id.main_vip_red_package_view)
            if (redPackageView != null) {
                // Cancels the red-package countdown registered under id 1005 in refreshVipViews.
                CountDownManager.Holder.instance.cancel(1005)
            }
            val orderView = view?.findViewById<VipOrderBtnView>(R.id.main_vip_order_view)
            if (orderView != null) {
                val vipOrderCountDown = orderView.countDownTimer
                if (vipOrderCountDown != null) {
                    vipOrderCountDown.cancel()
                    orderView.countDownTimer = null
                }
            }
        }
    }

    /**
     * The ThemeView callback also re-evaluates the banners.
     */
    override fun onPageReady() {
        refreshVipViews()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.frag_home_custom_icon -> {
                // The custom icon screen opens only when ReceiverUtils reports the account as
                // ready.
                if (ReceiverUtils.isAccountReady()) {
                    val context = AppUtils.obtainContext("", AppContext.Holder.instance)
                    val intent = Intent(context, IconCustomActivity::class.java)
                    // NEW_TASK lets startActivity work even if the obtained context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            // The guide and order buttons both open the VIP page, each passing its own argument.
            R.id.main_vip_guide_view -> {
                ReceiverUtils.openVipPage(StringDecoder.decode(""))
            }
            R.id.main_vip_order_view -> {
                ReceiverUtils.openVipPage(StringDecoder.decode(""))
            }
        }
    }
}
