/*
 * Shows one category of wallpapers as a two-column grid, loaded a page at a time through
 * WallPaperPresenter. initData reads the category from the arguments, and initViews binds the list
 * and its load-more footer. onPageReady issues the first load once, and the footer issues later
 * loads only after that. Results arrive in showListItem, which builds the adapter on the first
 * batch and appends to it afterwards; an empty batch ends paging.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.WallPaperListAdapter
import com.dl.zuimei.desk.icon.bean.AdItemBean
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.WallPaperDataList
import com.dl.zuimei.desk.icon.utils.MainListDecoration3
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.widget.Presenter
import app.widget.SdkUtils
import app.widget.StringHelper
import app.widget.core.WallPaperPresenter
import app.widget.core.WallPaperView

class WallPagerListFragment : BaseFragment<Presenter<*>>(), WallPaperView {
    /**
     * recycleView
     */
    private lateinit var recyclerView: SwipeRecyclerView

    /**
     * 是否加载过数据了
     */
    private var hasLoaded = false
    private var wallPaperDetail: WallPaperDataList.WallPaperDataDetailList? =
        null

    companion object {
        val ARG_DATA_KEY = StringHelper.decode("")
    }

    private var adapter: WallPaperListAdapter? = null

    override fun createPresenter(): Presenter<*> {
        return WallPaperPresenter(this)
    }

    override fun onPageReady() {
        if (!hasLoaded) {
            // Set even without a usable category, so the first load is attempted at most once.
            hasLoaded = true
            wallPaperDetail?.let {
                if (!TextUtils.isEmpty(it.categoryOneId)) {
                    (presenter!! as WallPaperPresenter).loadData(it.categoryOneId)
                }
            }
        }
    }

    override fun initViews(view: View) {
        // Must run before showListItem, which uses recyclerView without a check.
        recyclerView =
            view.findViewById(R.id.voice_frag_page_list_rl)
        SdkUtils.initLoadMoreFooter(recyclerView, object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                // Footer requests made before the first load are ignored.
                if (!hasLoaded) {
                    return
                }
                wallPaperDetail?.let {
                    if (!TextUtils.isEmpty(it.categoryOneId)) {
                        (presenter as WallPaperPresenter?)!!.loadData(it.categoryOneId)
                    }
                }
            }

        })


    }

    override fun showListItem(data: List<BaseItemBean>) {
        // An empty batch marks the list as empty with nothing more to load; any other batch keeps
        // the footer open for the next page.
        if (data.isEmpty()) {
            recyclerView.loadMoreFinish(true, false)
        } else {
            recyclerView.loadMoreFinish(false, true)
        }
        if (adapter == null) {
            // The local copy avoids the nullable property when wiring the list.
            val adapter = WallPaperListAdapter(data)
            this.adapter = adapter
            val gridLayoutManager = GridLayoutManager(activity, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Ad items span both columns, so an ad gets a row of its own.
                    if (data[position].itemType == AdItemBean.AD_ITEM_TYPE) {
                        return 2
                    }
                    return 1
                }
            }
            recyclerView.run {
                // Adds the spacing decoration only when no decoration is attached yet.
                if (itemDecorationCount < 1) {
                    addItemDecoration(MainListDecoration3())
                }
                layoutManager = gridLayoutManager
                this.adapter = adapter
            }
        } else {
            // Later batches are appended, and the whole grid is redrawn.
            adapter!!.run {
                this.data.addAll(data)
                notifyDataSetChanged()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_more
    }


    override fun initData() {
        // Missing arguments leave wallPaperDetail null, and then no load is ever requested.
        arguments?.let {
            wallPaperDetail = it.getSerializable(
                ARG_DATA_KEY
            ) as WallPaperDataList.WallPaperDataDetailList?
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
