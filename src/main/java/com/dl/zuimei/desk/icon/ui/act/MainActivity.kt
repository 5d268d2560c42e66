/*
 * Main screen that hosts four pages in a ViewPager kept in step with a TabLayout, building one tab
 * per entry of the companion's tabTitles and tabIcons arrays. initView wires both directions of
 * tab/pager syncing, registers an event callback and broadcast receiver, starts a service on a
 * background dispatcher, dispatches widget store events and, on first run, enables the widget
 * provider components. pageChangeListener tells each page when it leaves or becomes current and
 * records currentPosition, which onBackPressed uses to return to the first page before a
 * double-press exit. The companion's start launches the screen with a tab index extra and bumps a
 * stored launch counter, and onNewIntent switches to that index. Views are fetched through
 * findCachedView, which memoizes findViewById results.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dl.common.base.BaseActivity
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.FragmentAdapter
import com.dl.zuimei.desk.icon.setting.ui.MeFragNew
import com.dl.zuimei.desk.icon.ui.frag.ThemeFrag
import com.dl.zuimei.desk.icon.ui.frag.WallPaperFrag
import com.dl.zuimei.desk.icon.ui.frag.WidgetFrag
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider1x1A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider1x1A2
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2A2
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2A3
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x4A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x4A2
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider3x3A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider3x3A2
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x2A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x2A2
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x4A1
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x4A2
import com.dl.zuimei.desk.icon.ui.service.ProcessProtectService
import com.dl.zuimei.desk.icon.ui.view.AppViewPager
import com.google.android.material.tabs.TabLayout
import app.widget.ActivityPresenter
import app.widget.AppContext2
import app.widget.AppUtils
import app.widget.Dispatcher2
import app.widget.EventHandler
import app.widget.EventReceiver
import app.widget.Navigable
import app.widget.PinWidgetHelper
import app.widget.Preferences
import app.widget.Presenter
import app.widget.ReceiverUtils
import app.widget.StringHelper
import app.widget.WidgetStore
import java.util.ArrayList
import java.util.HashMap

/**
 * @decs: 首页
 */
class MainActivity : BaseActivity<Presenter<*>>(), Navigable {

    /**
     * Page fragments in tab order; tab i and page i are paired only by index, so this list must
     * stay aligned with tabTitles and tabIcons.
     */
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var adapter: FragmentAdapter
    /**
     * Moves the tab strip's selection when the pager is swiped.
     */
    private lateinit var tabPageListener: TabLayout.TabLayoutOnPageChangeListener
    /**
     * Moves the pager when a tab is tapped; together with tabPageListener this keeps both views in
     * sync.
     */
    private lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener
    override fun createPresenter(): Presenter<*> {
        return ActivityPresenter(this)
    }

    /**
     * Index of the page last reported as selected; starts at 0 because only the first tab is added
     * as selected.
     */
    private var currentPosition: Int = 0

    /**
     * Kept so onDestroy unregisters the same instance that initView registered.
     */
    private lateinit var receiver: BroadcastReceiver

    override fun initView() {
        isActive = true
        // tabIcons is read with the same index, so it needs at least as many entries as tabTitles.
        for (i in tabTitles.indices) {
            val tab = (findCachedView(R.id.tab_layout) as TabLayout).newTab()
            val tabView = layoutInflater.inflate(R.layout.main_tab_item, null)
            tab.customView = tabView
            val tvDes = tabView.findViewById<TextView>(R.id.tv_des)
            tvDes.text = tabTitles[i]
            val ivTab = tabView.findViewById<ImageView>(R.id.iv_top)
            ivTab.setImageResource(tabIcons[i])

            (findCachedView(R.id.tab_layout) as TabLayout).addTab(tab, i == 0)
        }
        fragments = ArrayList()
        fragments.add(ThemeFrag())
        fragments.add(WallPaperFrag())
        fragments.add(WidgetFrag())
        fragments.add(MeFragNew())
        adapter = FragmentAdapter(supportFragmentManager, fragments)

        (findCachedView(R.id.view_pager) as ViewPager).adapter = adapter

        // After these listeners are set, offscreenPageLimit is set to fragments.size - 1, which is
        // 3 for four pages, so every page stays created while switching.
        tabPageListener =
                TabLayout.TabLayoutOnPageChangeListener(findCachedView(R.id.tab_layout) as TabLayout)
        tabSelectedListener =
                TabLayout.ViewPagerOnTabSelectedListener(findCachedView(R.id.view_pager) as AppViewPager)
        (findCachedView(R.id.view_pager) as ViewPager).addOnPageChangeListener(tabPageListener)
        (findCachedView(R.id.view_pager) as AppViewPager).addOnPageChangeListener(pageChangeListener)
        (findCachedView(R.id.view_pager) as AppViewPager).offscreenPageLimit = fragments.size - 1

        (findCachedView(R.id.tab_layout) as TabLayout).addOnTabSelectedListener(tabSelectedListener)

        // The callback key registered here is the one onDestroy clears.
        ReceiverUtils.Helper.addCallback(StringHelper.decode(""), EventHandler())
        receiver = EventReceiver()
        ReceiverUtils.Helper.registerReceiver(receiver)

        // The service start is posted to the shared dispatcher instead of running inline during
        // view setup.
        Dispatcher2.DispatcherHolder.instance.execute(Runnable { //启动守护进行
            ProcessProtectService.startService(getActivity())
        })

        // Dispatches events 1 through 5 on the shared widget store, in that order.
        WidgetStore.getInstance().dispatchEvents(1)
        WidgetStore.getInstance().dispatchEvents(2)
        WidgetStore.getInstance().dispatchEvents(3)
        WidgetStore.getInstance().dispatchEvents(4)
        WidgetStore.getInstance().dispatchEvents(5)

        // fails fast if the shared store instance is missing
        WidgetStore.SingletonHolder.INSTANCE!!

        // enable the widget providers once, on first launch
        if (!AppUtils.getBoolean(StringHelper.decode(""), false)) {
            // The flag is stored before the pin-support check, so on a device without pin support
            // the providers are not enabled on later launches either.
            AppUtils.putBoolean(StringHelper.decode(""), true)
            if (PinWidgetHelper.isPinSupported()) {
                // Component names and the package manager come from the application-wide context
                // held by AppContext2.
                val context = AppContext2.AppContextHolder.instance.context
                val packageManager = context.packageManager
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider1x1A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider1x1A2::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider2x2A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider2x2A2::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider2x2A3::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider2x4A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider2x4A2::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider3x3A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider3x3A2::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider4x2A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider4x2A2::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider4x4A1::class.java), packageManager)
                AppUtils.enableComponent(ComponentName(context, LocalWidgetProvider4x4A2::class.java), packageManager)
            }
        }
    }

    /**
     * Layout that must contain tab_layout and view_pager, which every findCachedView call here
     * casts.
     */
    override fun getLayoutId(): Int {
        return R.layout.ld_activity_main2
    }

    override fun initListener() {
        // Same ad request that onPageSelected repeats on each page change.
        AppUtils.showInterstitialAd(StringHelper.decode(""), 30L)
    }

    private var lastBackPressTime = 0L
    override fun onBackPressed() {

        // Back on any page other than the first scrolls to page 0 instead of leaving.
        if (currentPosition != 0) {
            (findCachedView(R.id.view_pager) as ViewPager).setCurrentItem(0, true)
            return
        }
        val now = System.currentTimeMillis()
        // First press, or a press more than 2000 ms after the recorded one, shows a toast and
        // records the time; e.g. presses at 10000 and 11500 ms differ by 1500, so the second
        // finishes. Since lastBackPressTime starts at 0, the first press always shows the toast.
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(
                this@MainActivity,
                StringHelper.decode(""),
                Toast.LENGTH_SHORT
            ).show();
            lastBackPressTime = now
        } else {
            finish()
            isActive = false
        }
    }

    /**
     * Only page selection does work; scroll callbacks are empty.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Each fragment is cast to BaseFragment; the old page is released before the new one is
        // made ready, e.g. moving from 0 to 2 releases ThemeFrag then readies WidgetFrag, and only
        // then is currentPosition updated.
        override fun onPageSelected(position: Int) {
            (fragments[currentPosition] as BaseFragment<*>).onPageRelease()
            (fragments[position] as BaseFragment<*>).onPageReady()
            currentPosition = position
            AppUtils.showInterstitialAd(StringHelper.decode(""), 30L)
        }
    }

    companion object Launcher {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val launcher = this

        /**
         * Same as start.
         */
        fun launch(context: Context, index: Int) = start(context, index)

        /**
         * Read by index in initView; being var, replacing it before the screen is built changes
         * the tab labels.
         */
        var tabTitles =
            arrayOf(
                StringHelper.decode(""),
                StringHelper.decode(""),
                StringHelper.decode(""),
                StringHelper.decode("")
            )

        var tabIcons = intArrayOf(
            R.drawable.main_tab_theme,
            R.drawable.main_tab_wall_paper,
            R.drawable.main_tab_module,
            R.drawable.main_tab_mine
        )

        /**
         * Static flag set true in initView and false on double-press exit and in onDestroy.
         */
        @JvmField
        var isActive = false

        fun start(context: Context, index: Int) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets callers without an activity, such as services or receivers, start this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(
                StringHelper.decode(""),
                index
            )
            context.startActivity(intent)

            // Reads the counter with default 0 and writes back the value plus one, so the first
            // launch stores 1; the read and write are separate steps.
            val countKey = StringHelper.decode("")
            val startCount = Preferences.PreferencesHolder.instance.getValue(
                AppContext2.AppContextHolder.instance.context,
                StringHelper.decode(""),
                countKey + "",
                0
            ) as Int

            Preferences.PreferencesHolder.instance.putValue(
                AppContext2.AppContextHolder.instance.context,
                StringHelper.decode(""),
                countKey + "",
                startCount + 1
            )
        }

    }

    /**
     * A null intent selects page 0; otherwise the index extra picks the page, also defaulting to 0
     * when absent. Changing currentItem triggers onPageSelected, which updates currentPosition.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            (findCachedView(R.id.view_pager) as ViewPager).currentItem =
                0
            return
        }
        val position = intent.getIntExtra(StringHelper.decode(""), 0);

        (findCachedView(R.id.view_pager) as ViewPager).currentItem =
            position
    }


    /**
     * Undoes initView's registrations and clears the isActive flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        ReceiverUtils.Helper.clear(StringHelper.decode(""))
        ReceiverUtils.Helper.unregisterReceiver(receiver)
    }

    /**
     * Created lazily on first lookup; maps view id to the found view.
     */
    private var viewCache: HashMap<Int, View>? = null

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that found nothing is stored as null, so it is looked up again on the next
        // call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
