/*
 * Shows the widget module categories as a tabbed, swipeable set of pages with pull-to-refresh. The
 * presenter's loadModules call answers through showData. showData builds one
 * WidgetPageListFragment per returned detail, binds them to a FragmentStatePagerAdapter, fits
 * custom tab views and refreshes the first page. The titles, fragments and details lists are
 * shared state that the adapter reads on demand, so showData fills them before creating the
 * adapter or calling notifyDataSetChanged. A click on the custom-icon area opens WidgetHistoryAct.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.widget.AppContext2
import app.widget.core.ContextHelper
import app.widget.Logger3
import app.widget.ModulePresenter
import app.widget.core.ModuleView
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.VoiceTabListener
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.ModuleDataList
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct
import com.dl.zuimei.desk.icon.ui.view.AppViewPager
import com.dl.zuimei.desk.icon.ui.view.UpDownSwipeRefreshLayout
import com.google.android.material.tabs.TabLayout

class WidgetFrag : BaseFragment<Presenter<*>>(), ModuleView, View.OnClickListener {


    /**
     * Parallel to fragments: titles[i] is the tab label for fragments[i], one entry per detail.
     */
    private var titles: ArrayList<String>? = null
    private var fragments: ArrayList<Fragment>? = null

    private var adapter: FragmentStatePagerAdapter? = null
    /**
     * Source of getCount; it matches fragments in size because showData adds exactly one page per
     * detail.
     */
    private var details: List<ModuleDataList.ModuleDataDetailList>? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_module
    }


    /**
     * Called by ModulePresenter with a freshly loaded list, both on the first load and after
     * pull-to-refresh, and rebuilds every page each time.
     */
    override fun showData(list: ModuleDataList) {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
        details = list.data
        titles = ArrayList<String>()

        if (fragments == null) {
            fragments = ArrayList<Fragment>()
        }
        // The same list object is kept and emptied rather than replaced, so reloads never keep
        // pages from an earlier load.
        fragments!!.clear()
        Logger3.log(StringHelper.decode("") + details!!.size)
        //解析页面
        for (detail in details!!) {
            //解析每个页面
            fragments!!.add(WidgetPageListFragment().also {
                val bundle = Bundle()
                // Each page receives its own detail as a Serializable argument and loads its
                // content from it.
                bundle.putSerializable(StringHelper.decode(""), detail)
                it.arguments = bundle
            })
            titles!!.add(detail!!.title )
        }

        // The adapter is created only once; later reloads reuse it and rely on
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments!![position]
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return titles!![position]
                }

                override fun getCount(): Int {
                    return details!!.size
                }

                override fun getItemPosition(`object`: Any): Int {
                    // POSITION_NONE makes notifyDataSetChanged treat every existing page as
                    // removed, so a reload from 2 pages to 3 recreates all three from the new
                    // lists.
                    return POSITION_NONE
                }
            }
            requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Refreshes each page when it becomes current. The cast holds because showData only
            // puts WidgetPageListFragment instances in fragments.
            override fun onPageSelected(position: Int) {
                (fragments?.get(position) as WidgetPageListFragment).refresh()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Must run after the adapter is set, because the tabs are generated from the adapter's
        // page count and titles, and getTabAt below depends on them.
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).setupWithViewPager(requireView().findViewById(R.id.home_frag_voice_list_vp))
        for (i in titles!!.indices) {
            val tabAt = requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).getTabAt(i)
            if (tabAt != null) {
                val itemView = LayoutInflater.from(requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).context).inflate(R.layout.view_layout_voice_list_title, null)
                val scrollView = itemView.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                val titleTv = itemView.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
                titleTv.setText(titles!![i])
                val textColor: String
                // The first tab is styled as selected (bold, indicator visible) to match
                // currentItem = 0 set below; all the others start unselected.
                if (i == 0) {
                    titleTv.typeface = Typeface.DEFAULT_BOLD
                    scrollView.visibility = View.VISIBLE
                    textColor = ""
                } else {
                    titleTv.typeface = Typeface.DEFAULT
                    scrollView.visibility = View.INVISIBLE
                    textColor = ""
                }
                titleTv.setTextColor(Color.parseColor(StringHelper.decode(textColor)))
                tabAt.customView = itemView
            }
        }
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).addOnTabSelectedListener(VoiceTabListener())
        // Keeps every page alive off screen; with 5 pages the limit is 5, so none is destroyed
        // while swiping.
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).offscreenPageLimit = fragments!!.size
        // Setting the item to 0 while already on page 0 does not call onPageSelected, which is why
        // the first page is refreshed explicitly at the end.
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).currentItem = 0
        // With a single category the tab bar is hidden, since there is nothing to switch to.
        if (fragments != null && fragments!!.size == 1) {
            requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).visibility = View.GONE
        } else {
            requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).visibility = View.VISIBLE
        }

        //開始刷新第一頁

        (fragments?.get(0) as WidgetPageListFragment).refresh()
    }

    /**
     * Only stops the spinner; the pages already shown are left as they are.
     */
    override fun stopRefresh() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
    }

    override fun initListeners() {
        requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).setOnClickListener(this)
    }

    override fun createPresenter(): Presenter<*> {
        return ModulePresenter(this)
    }

    /**
     * Starts the first load; the result arrives in showData.
     */
    override fun initData() {
        (presenter as ModulePresenter?)?.run {
            loadModules()
        }
    }

    override fun initArguments() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setColorSchemeColors(Color.parseColor(StringHelper.decode("")))
        // A pull-to-refresh reloads the whole module list, so showData rebuilds every tab and
        // page.
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setOnRefreshListener {
            (presenter as ModulePresenter?)?.run {
                loadModules()
            }
        }

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.frag_home_custom_icon) {
            // An application context rather than an Activity is used, so FLAG_ACTIVITY_NEW_TASK is
            // required for startActivity to launch from it.
            val context = ContextHelper.get("", AppContext2.Holder.app)
            var intent = Intent(context, WidgetHistoryAct::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            Logger3.info(StringHelper.decode(""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
