/*
 * Shows an icon set's wallpapers in a two-column grid and reports the picked wallpaper through a
 * listener. The constructor inflates the layout and keeps its RecyclerView. bind then builds a
 * fresh adapter on each call, wrapping the listener in WallPaperListenerAdapter before handing it
 * to the adapter.
 */
package com.dl.zuimei.desk.icon.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.WallPaperListenerAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.IconSetWallPaperAdapter
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean

class WallPaperSetView : FrameLayout, View.OnClickListener {
    interface WallPaperSelectListener {
        fun onWallPaperSelected(detailBean: IconDetailItemBean.WallPaperDetailBean)
    }

    lateinit var recyclerView: RecyclerView

    lateinit var detailItem: IconDetailItemBean
    /**
     * Null until bind runs, and replaced on every bind.
     */
    var adapter: IconSetWallPaperAdapter? = null

    constructor(context: Context?, attributes: AttributeSet?) : super(context!!, attributes) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_wall_paper_set, this, false)

        recyclerView = view.findViewById(R.id.view_wall_paper_set_rlv)

        addView(view)
    }

    fun bind(bean: IconDetailItemBean, listener: WallPaperSelectListener) {
        detailItem = bean
        // A null wallPapers list becomes an empty grid rather than an error.
        adapter = IconSetWallPaperAdapter(ArrayList<BaseItemBean>(bean.wallPapers ?: emptyList()))
        adapter!!.listener = WallPaperListenerAdapter(listener)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {

            }
        }
    }
}
