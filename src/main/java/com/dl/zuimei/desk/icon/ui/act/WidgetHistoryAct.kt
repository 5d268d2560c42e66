/*
 * Shows widget history as one swipeable page per entry, with a tab strip above the pages. loadData
 * reads the launch extras, builds the entry list itself and hands it through the presenter's view
 * to onHistoryLoaded. onHistoryLoaded rebuilds the page fragments and titles, creates or refreshes
 * the pager adapter, and then restyles and resizes the tabs. The companion's launch starts the
 * screen from any context, and onNewIntent reruns the load when the screen receives a new intent.
 * fromWidget lives in the companion, so every instance shares it.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.widget.AppContext
import app.widget.AppUtils
import app.widget.Logger3
import app.widget.PinWidgetHelper
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.WidgetHistoryPresenter
import app.widget.WidgetHistoryView
import app.widget.tlListen
import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList
import com.dl.zuimei.desk.icon.ui.frag.WidgetHistoryPageFragment
import kotlinx.android.synthetic.main.act_widget_history.*

class WidgetHistoryAct : BaseActivity<Presenter<*>>(), WidgetHistoryView, View.OnClickListener {


    // Touches views, so it runs on the main thread. Each call replaces details and titles and
    // refills the same fragment list, so the adapter built on the first call keeps reading current
    // data.
    override fun onHistoryLoaded(list: WidgetHistoryDataList) {
        details = list.data

        titles = ArrayList<String>()

        fragments ?: let {
            fragments = ArrayList<Fragment>()
        }
        // Clearing the list instead of replacing it keeps the same list object that the adapter
        // captured as pageList.
        fragments!!.clear()

        Logger3.debug("${StringHelper.decode("")}${details!!.size}")

        for (detail in details!!) {
            // Each fragment gets its entry through putSerializable, so the entry type must be
            // Serializable.
            fragments!!.add(WidgetHistoryPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(StringHelper.decode(""), detail)
                }
            })
            // Titles are added in the same order as fragments, so title i names page i.
            titles.add(detail.title)
        }


        if (adapter == null) {
            // The page count follows the page list, which each load refills
            val pageList = fragments!!

            adapter = object : FragmentStatePagerAdapter(
                supportFragmentManager
            ) {

                override fun getItem(position: Int): Fragment {
                    return fragments!![position]
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return titles[position]
                }

                override fun getCount(): Int {
                    return pageList.size
                }


                // Forces pages to be rebuilt on notifyDataSetChanged
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }

            }
            home_frag_voice_list_vp.adapter = adapter
        } else {
            // Because getItemPosition returns POSITION_NONE, this call drops the old pages and
            // asks getItem again for the refilled list.
            adapter!!.notifyDataSetChanged()
        }


        home_frag_voice_list_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

        })


        // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why the custom
        // tab views are applied after it.
        home_frag_voice_list_tl.setupWithViewPager(home_frag_voice_list_vp)

        titles.forEachIndexed { index, s ->
            home_frag_voice_list_tl.getTabAt(index)?.let { tabAt ->


                (LayoutInflater.from(
                    home_frag_voice_list_tl.context
                )
                    .inflate(R.layout.view_layout_voice_list_title_width, null))
                    .apply {


                        val scrollIndicator =
                            findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                        findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title).let {
                            it.text = s

                            // Only the first tab starts bold and coloured, with its indicator
                            // shown. The other tabs start plain, and INVISIBLE hides their
                            // indicator but keeps its space.
                            if (index == 0) {
                                it.typeface = Typeface.DEFAULT_BOLD
                                scrollIndicator.visibility = View.VISIBLE
                                it.setTextColor(
                                    Color.parseColor(
                                        StringHelper.decode("")
                                    )
                                )
                            } else {
                                it.typeface = Typeface.DEFAULT
                                scrollIndicator.visibility = View.INVISIBLE
                                it.setTextColor(
                                    Color.parseColor(
                                        StringHelper.decode("")
                                    )
                                )
                            }

                        }


                    }.also {
                        tabAt.customView = it
                    }

            }
        }

        home_frag_voice_list_tl.addOnTabSelectedListener(tlListen())
        // Allowing as many offscreen pages as there are pages keeps every page alive. For example,
        // five entries give a limit of 5.
        home_frag_voice_list_vp.offscreenPageLimit = fragments!!.size

        home_frag_voice_list_vp.currentItem = selectedIndex
        for (i in 0 until home_frag_voice_list_tl.tabCount) {
            // A missing tab or custom view ends the whole method here. Later tabs then keep their
            // default width, and the tab strip's visibility is left as it was.
            val tab = home_frag_voice_list_tl.getTabAt(i) ?: return
            if (tab.customView == null) {
                return
            }

            val tabRoot = tab.customView!!.findViewById<View>(R.id.voice_view_layout_voice_list_root)
            val layoutParams = tabRoot.layoutParams
            // Each tab takes a fifth of the screen width, so five tabs fit across. For example, a
            // 1080-pixel screen gives 216-pixel tabs.
            layoutParams.width =
                (AppUtils.getScreenWidth(this) / 5).toInt()
            tabRoot.layoutParams = layoutParams
        }


        // A single page needs no tab strip, which is the case whenever loadData runs in widget
        // mode.
        if (fragments?.size == 1) {
            home_frag_voice_list_tl.visibility = View.GONE
        } else {
            home_frag_voice_list_tl.visibility = View.VISIBLE
        }

        (if (fragments?.size == 1) {
            (fragments?.get(0))
        } else {
            (fragments?.get(selectedIndex))
        }) as WidgetHistoryPageFragment
    }

    // The requested starting page, read from the intent in loadData. In widget mode it also
    // decides the id of the single page.
    var selectedIndex = 0
    // Set by onHistoryLoaded before the adapter first reads it.
    lateinit var titles: ArrayList<String>
    // Created on the first load, then only cleared and refilled, never replaced.
    var fragments: ArrayList<Fragment>? = null
    // Built once on the first load. Later loads only notify it.
    var adapter: FragmentStatePagerAdapter? = null
    var details: List<WidgetHistoryDataList.WidgetHistoryDetailList>? = null

    // The presenter holds this activity as its view, and loadData reaches onHistoryLoaded through
    // it.
    override fun createPresenter(): Presenter<*> {
        return WidgetHistoryPresenter(this)
    }


    override fun getLayoutId(): Int = R.layout.act_widget_history
    // Wires both clickable views to onClick and sets the title bar text.
    override fun initData() {


        findViewById<TextView>(R.id.act_user_widget_jiaocheng).setOnClickListener(this)


        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(
            this
        )
        (findViewById<TextView>(R.id
            .view_common_title_bar_tv)).text = StringHelper.decode("")
    }


    // The first load happens here. Later loads come from onNewIntent.
    override fun initListener() {
        loadData()
    }

    // Reads the launch extras, then builds the entry list locally and passes it straight back to
    // this activity through the presenter's view. No data is fetched.
    fun loadData() {
        val intent: Intent? = intent
        if (intent != null) {


            // If these extras are absent, the defaults apply: page 0, and not launched from a
            // widget.
            selectedIndex = intent.getIntExtra(StringHelper.decode(""), 0)

            fromWidget = intent.getBooleanExtra(StringHelper.decode(""), false)

            intent.getIntExtra(StringHelper.decode(""), -1)
        }

        // When MainActivity reports that it is not active, it is started with 0 first.
        if (!MainActivity.isActive) {

            MainActivity.start(this, 0)
        }

        Logger3.info("${StringHelper.decode("")}$fromWidget")
        Logger3.info("${StringHelper.decode("")}$selectedIndex")

        Logger3.info("${StringHelper.decode("")}${getIntent()}")


        // -1 shows every history page, otherwise only the page of the launching widget
        val launchFrom = if (fromWidget) {
            // The index extra counts from 0 while entry ids count from 1. For example, index 2
            // gives id 3.
            selectedIndex + 1
        } else {
            -1
        }

        (presenter as WidgetHistoryPresenter?)?.apply {

            // If no presenter is set, the safe-call apply skips this whole block and no pages are
            // shown.
            val data = WidgetHistoryDataList()
            data.data = ArrayList()

            // All five entries get ids 1 to 5 in order, each with its own title.
            if (launchFrom == -1) {

                data.data.add(WidgetHistoryDataList.WidgetHistoryDetailList(1, StringHelper.decode("")))

                data.data.add(WidgetHistoryDataList.WidgetHistoryDetailList(2, StringHelper.decode("")))

                data.data.add(WidgetHistoryDataList.WidgetHistoryDetailList(3, StringHelper.decode("")))

                data.data.add(WidgetHistoryDataList.WidgetHistoryDetailList(4, StringHelper.decode("")))

                data.data.add(WidgetHistoryDataList.WidgetHistoryDetailList(5, StringHelper.decode("")))
            } else {

                // Builds a single entry, and any id outside 1 to 5 gets a blank title.
                data.data.add(
                    WidgetHistoryDataList.WidgetHistoryDetailList(
                        launchFrom, when (launchFrom) {
                        1 -> {
                            StringHelper.decode("")
                        }
                        2 -> {
                            StringHelper.decode("")
                        }
                        3 -> {
                            StringHelper.decode("")
                        }
                        4 -> {
                            StringHelper.decode("")
                        }
                        5 -> {
                            StringHelper.decode("")
                        }
                        else -> {
                            ""
                        }
                    })
                )
            }

            (this.view as WidgetHistoryView).onHistoryLoaded(data)
        }
    }


    // Handles the help link and the title bar's back icon.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.act_user_widget_jiaocheng -> {
                // The help page address depends on whether pinning widgets is supported.
                val url = StringHelper.decode(
                    if (PinWidgetHelper.isPinSupported()) "" else ""
                )
                WebViewActivity.start(
                    this@WidgetHistoryAct, url,
                    StringHelper.decode("")
                )
            }
            R.id.view_common_title_bar_iv -> {

                // Before this screen closes, MainActivity is started if it is not active.
                if (!MainActivity.isActive) {

                    MainActivity.start(this, 0)
                }
                this@WidgetHistoryAct.finish()
            }
        }
    }


    companion object {


        /**
         * Exposed to Java as a static field. Each load with an intent overwrites it.
         */
        @JvmField
        var fromWidget: Boolean = false

        /**
         * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. The boolean
         * extra set to true marks a widget launch.
         */
        @JvmStatic
        fun launch(
            launchFrom: Int
        ) {
            Intent(AppContext.AppContextHolder.context, WidgetHistoryAct::class.java).apply {

                putExtra(StringHelper.decode(""), launchFrom)

                putExtra(StringHelper.decode(""), true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppContext.AppContextHolder.context.startActivity(this)
            }


        }

    }

    // Calling setIntent before loadData makes the reload read the new extras instead of those from
    // the first launch.
    override fun onNewIntent(intent: Intent?) {


        super.onNewIntent(intent)

        setIntent(intent)

        loadData()
    }
}
