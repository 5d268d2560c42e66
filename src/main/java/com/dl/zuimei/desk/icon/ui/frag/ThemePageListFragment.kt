/*
 * Shows one category of themes as a two-column grid that pages in more items as the user scrolls.
 * initData reads the category from the fragment arguments. onPageReady makes the first
 * ThemePresenter.loadData call, and the load-more footer repeats that call for later pages.
 * Results come back through the ThemeView callbacks showListItem and finishLoadMore. hasLoaded is
 * shared by both request paths, so no footer request goes out before the first load. The list's
 * bottom padding is reset on page-ready and on resume, throttled by lastUpdateTime.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.ThemeListAdapter
import com.dl.zuimei.desk.icon.bean.AdItemBean
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.ThemeDataList
import com.dl.zuimei.desk.icon.utils.MainListDecoration2
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.widget.core.AppContextHolder
import app.widget.AppUtils
import app.widget.LogSwitch
import app.widget.Presenter
import app.widget.SdkUtils
import app.widget.StringHelper
import app.widget.core.ThemePresenter
import app.widget.core.ThemeView

class ThemePageListFragment : BaseFragment<Presenter<*>>(), ThemeView {

    companion object {
        val ARG_DATA_KEY = StringHelper.decode("")
    }

    //是否加载过数据了
    private var hasLoaded = false
    /**
     * Set only in initData; a null value or a blank categoryOneId means no load is ever requested.
     */
    private var mainDataDetail: ThemeDataList.MainDataDetailList? = null
    private var lastUpdateTime = 0L

    private var adapter: ThemeListAdapter? = null

    override fun createPresenter(): Presenter<*> {
        return ThemePresenter(this)
    }

    override fun onPageReady() {
        // The flag is set even when no category is available, so later page-ready calls never
        // retry the first load.
        if (!hasLoaded) {
            hasLoaded = true
            mainDataDetail?.let {
                if (!TextUtils.isEmpty(it.categoryOneId)) {
                    (presenter!! as ThemePresenter).loadData(it.categoryOneId)
                }
            }
        }
        // 每次页面准备好时更新列表底部间距
        updateListPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 防抖优化
    private var minUpdateInterval = 100L


    private fun updateListPadding() {
        val currentTime = System.currentTimeMillis()
        // Calls within 100 ms of the last applied one are dropped, e.g. resume at 1000 then
        // page-ready at 1050; abs also treats a small backward clock jump as inside the window.
        if (Math.abs(currentTime - lastUpdateTime) < minUpdateInterval) {
            return
        }
        if (view?.findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl) == null) {
            return
        }
        // Stamped only after the view check, so a call made before the view exists does not start
        // the throttle window.
        lastUpdateTime = currentTime

        val bottomHeight = AppUtils.dpToPx(AppContextHolder.Holder.instance.context, 65f)
        // The bottom padding is 65 dp, or none while LogSwitch is enabled; the other three sides
        // keep their current values.
        val defaultBottomHeight = if (LogSwitch.isEnabled()) 0 else bottomHeight

        val targetView = requireView().findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl)

        val currentPaddingLeft = targetView.paddingLeft
        val currentPaddingTop = targetView.paddingTop
        val currentPaddingRight = targetView.paddingRight

        targetView.setPadding(
            currentPaddingLeft, currentPaddingTop, currentPaddingRight, defaultBottomHeight
        )
    }

    override fun initViews(view: View) {
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl)
        SdkUtils.initLoadMoreFooter(recyclerView, object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                // Ignores footer requests until onPageReady has issued the first load.
                if (!hasLoaded) {
                    return
                }
                mainDataDetail?.let {
                    if (!TextUtils.isEmpty(it.categoryOneId)) {
                        (presenter as ThemePresenter?)!!.loadData(it.categoryOneId)
                    }
                }
            }

        })
    }

    override fun showListItem(data: List<BaseItemBean>) {
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl)
        // Every batch is reported as non-empty with more to come; the end of the list is signalled
        // only through finishLoadMore.
        recyclerView.loadMoreFinish(false, true)
        if (adapter == null) {
            adapter = ThemeListAdapter(data)
            val gridLayoutManager = GridLayoutManager(activity, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Ad items fill both columns, so an ad at position 4 takes a full row while
                    // ordinary items pair up.
                    if (data[position].itemType == AdItemBean.AD_ITEM_TYPE) {
                        return 2
                    }
                    return 1
                }
            }
            // Adds the spacing decoration only when none is attached, so decorations do not stack.
            if (recyclerView.getItemDecorationCount() < 1) {
                recyclerView.addItemDecoration(MainListDecoration2())
            }
            recyclerView.setLayoutManager(gridLayoutManager)
            recyclerView.setAdapter(adapter)
        } else {
            // Later batches are appended to the adapter's list, and the whole list is redrawn.
            adapter!!.let {
                it.data.addAll(data)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun finishLoadMore() {
        requireView().findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl).loadMoreFinish(true, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_margin
    }

    override fun initData() {
        arguments?.let {
            mainDataDetail = it.getSerializable(ARG_DATA_KEY) as ThemeDataList.MainDataDetailList?
        }
    }

    override fun onResume() {
        super.onResume()
        updateListPadding()
    }
}
