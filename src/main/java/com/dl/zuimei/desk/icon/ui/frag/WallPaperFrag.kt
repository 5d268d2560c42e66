/*
 * Shows wallpaper categories as swipeable pages under a tab strip. The WallpaperLoader presenter
 * loads data on start and on pull-to-refresh. onWallpapersLoaded turns each returned detail entry
 * into one WallPagerListFragment page and one tab title. The pager adapter is built on the first
 * load and only notified on later loads. currentPosition carries the selected page across reloads.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.core.TabSelectedListener
import app.widget.core.WallPaperView
import app.widget.WallpaperLoader
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WallPaperDataList
import kotlinx.android.synthetic.main.frag_wall_page.*

class WallPaperFrag : BaseFragment<Presenter<*>>(), WallPaperView {

    private lateinit var pageTitles: ArrayList<String>
    private var pageFragments: ArrayList<Fragment>? = null
    private var pagerAdapter: FragmentStatePagerAdapter? = null
    private var dataList: List<WallPaperDataList.WallPaperDataDetailList>? = null
    // Index of the selected page, shared by the page listener, the tab styling and the final
    // currentItem assignment.
    private var currentPosition = 0
    override fun onWallpapersLoaded(data: WallPaperDataList) {
        // Stops the refresh spinner as soon as data arrives, whether the load came from initData
        // or from a pull.
        voice_fragment_voice_srl.isRefreshing = false
        dataList = data.data
        pageTitles = ArrayList()
        if (pageFragments == null) {
            pageFragments = ArrayList()
        }
        // The same list object is cleared and refilled rather than replaced, so an adapter built
        // on an earlier load keeps reading the new pages.
        pageFragments!!.clear()
        Logger3.log(StringHelper.decode("") + dataList!!.size)
        for (detail in dataList!!) {
            val fragment = WallPagerListFragment()
            val bundle = Bundle()
            // Each page receives its own detail entry as a Serializable argument under one shared
            // key.
            bundle.putSerializable(StringHelper.decode(""), detail)
            fragment.arguments = bundle
            pageFragments!!.add(fragment)
            pageTitles.add(detail.title)
        }

        // With three pages and currentPosition 4, 3 - 1 = 2 is below 4, so the selection falls
        // back to the first page; with currentPosition 2 it is kept.
        if (pageFragments != null && pageFragments!!.size - 1 < currentPosition) {
            currentPosition = 0
        }

        if (pagerAdapter == null) {
            // The page count follows the page list, which each load refills
            val items = pageFragments!!
            pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return pageFragments!![position]
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return pageTitles[position]
                }

                override fun getCount(): Int {
                    return items.size
                }

                override fun getItemPosition(`object`: Any): Int {
                    // POSITION_NONE marks every old page as gone, so notifyDataSetChanged rebuilds
                    // all pages instead of reusing fragments from the previous list.
                    return POSITION_NONE
                }
            }
            home_frag_voice_list_vp.adapter = pagerAdapter
        } else {
            pagerAdapter!!.notifyDataSetChanged()
        }
        home_frag_voice_list_vp
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // On a swipe, tells the newly shown page it is ready and records it, so the next
                // load styles and selects that tab.
                override fun onPageSelected(position: Int) {
                    (pageFragments?.get(position) as WallPagerListFragment).onPageReady()
                    currentPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // setupWithViewPager creates the tabs from the adapter's titles, so the custom tab views
        // below must be attached after this call.
        home_frag_voice_list_tl.setupWithViewPager(home_frag_voice_list_vp)

        (0 until pageTitles.size).forEach { i ->
            val tab = home_frag_voice_list_tl.getTabAt(i)
            if (tab != null) {
                val titleView = LayoutInflater.from(home_frag_voice_list_tl.context)
                    .inflate(R.layout.view_layout_voice_list_title, null)
                val scrollView = titleView.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                val titleTv = titleView.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
                titleTv.text = pageTitles[i]
                val textColor: String
                // Only the tab at currentPosition gets bold text and a visible indicator view. The
                // others use INVISIBLE, so their layout space is kept.
                if (i == currentPosition) {
                    titleTv.typeface = Typeface.DEFAULT_BOLD
                    scrollView.visibility = View.VISIBLE
                    textColor = ""
                } else {
                    titleTv.typeface = Typeface.DEFAULT
                    scrollView.visibility = View.INVISIBLE
                    textColor = ""
                }
                titleTv.setTextColor(Color.parseColor(StringHelper.decode(textColor)))
                tab.customView = titleView
            }
        }


        home_frag_voice_list_tl.addOnTabSelectedListener(TabSelectedListener())
        // The offscreen limit equals the page count, so every created page stays attached while
        // switching tabs.
        home_frag_voice_list_vp.offscreenPageLimit = pageFragments!!.size
        // After selecting the page, that page is also told it is ready directly, not only through
        // onPageSelected.
        home_frag_voice_list_vp.currentItem = currentPosition
        (pageFragments?.get(currentPosition) as WallPagerListFragment).onPageReady()
    }

    // initData and the refresh listener cast the presenter back to WallpaperLoader to start a
    // load.
    override fun createPresenter(): Presenter<*>
        = WallpaperLoader(this)

    // Stops the refresh spinner without changing the pages or the selection.
    override fun onRefreshFinished() {
        voice_fragment_voice_srl.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_wall_page
    }

    override fun initListeners() {

    }

    // Starts the first load. The nullable cast with ?. skips the call when no presenter exists.
    override fun initData() {
        (presenter as WallpaperLoader?)?.loadWallpapers()
    }

    // Sets the spinner colour and makes each pull-to-refresh reload through the same loader call
    // as initData.
    override fun initArguments() {
        voice_fragment_voice_srl
            .setColorSchemeColors(Color.parseColor(StringHelper.decode("")))
        voice_fragment_voice_srl
            .setOnRefreshListener {
                (presenter as WallpaperLoader?)?.loadWallpapers()
            }
    }
}
