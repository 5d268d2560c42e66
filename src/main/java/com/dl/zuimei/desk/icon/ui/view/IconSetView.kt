/*
 * Shows the icons of one icon set whose apps are installed in a four-column grid. The user can
 * tick icons one by one or all at once, then trigger an install callback. The constructor inflates
 * the layout and wires the three clickable views. bind must run before any click on install or
 * select-all, since it fills the lateinit detailItem, adapter and installListener. Selection lives
 * in each item's isSelect flag, on objects shared by detailItem.iconImg and the adapter's list,
 * and setSelectState keeps the selectAll flag and the counter text in step with those flags.
 */
package com.dl.zuimei.desk.icon.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.IconSelectSetListAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean
import com.dl.zuimei.desk.icon.utils.ShortCutSlectDecoration
import app.widget.ConfirmDialog
import app.widget.ToastHelper

class IconSetView : FrameLayout, View.OnClickListener {

    /**
     * Working copy built in bind; its list keeps only entries whose package resolves, but the
     * items are the same objects as in the bound bean.
     */
    lateinit var detailItem: IconDetailItemBean
    /**
     * True when every listed item is selected; the select-all button reads it to decide whether to
     * clear or set all flags.
     */
    var selectAll = false
    lateinit var adapter: IconSelectSetListAdapter
    lateinit var installListener: InstallListener

    interface InstallListener {
        fun onInstall()
    }

    lateinit var selectNumberTv: TextView
    lateinit var selectAllBtn: TextView
    lateinit var installBtn: TextView
    lateinit var tipsTv: TextView
    lateinit var recyclerView: RecyclerView

    /**
     * context!! throws if the view is built with a null context. The layout is inflated unattached
     * and then added, so it sits as a child of this frame.
     */
    constructor(context: Context?, attributes: AttributeSet?) : super(context!!, attributes) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_icon_set, this, false)

        selectNumberTv = view.findViewById(R.id.view_icon_set_select_number_tv)
        selectAllBtn = view.findViewById(R.id.view_icon_set_select_all_btn)
        installBtn = view.findViewById(R.id.view_icon_set_install_btn)
        tipsTv = view.findViewById(R.id.view_icon_set_tips)
        recyclerView = view.findViewById(R.id.view_icon_set_rlv)

        // The tips text from the layout is trimmed and underlined from its first to its last
        // character, so the whole label reads as a link.
        val tipsStr = tipsTv.text.toString()
        val formatterStr = tipsStr.trim()

        val tipsSpannableString = SpannableString(formatterStr)
        tipsSpannableString.setSpan(
            UnderlineSpan(),
            0,
            formatterStr.length,
            0
        )

        tipsTv.text = tipsSpannableString

        tipsTv.setOnClickListener(this)
        installBtn.setOnClickListener(this)
        selectAllBtn.setOnClickListener(this)

        addView(view)
    }

    fun bind(bean: IconDetailItemBean, installListener: InstallListener) {
        this.installListener = installListener
        // A new bean with its own list is built, so removing uninstalled entries below leaves
        // bean.iconImg itself unchanged.
        detailItem = IconDetailItemBean().apply {
            this.iconImg = ArrayList()
        }
        detailItem.iconImg.addAll(bean.iconImg)
        val installPackageInfo = context.packageManager.getInstalledPackages(0)
        // When the installed-package list comes back empty, no filtering happens and every icon is
        // kept.
        if (installPackageInfo.isNotEmpty()) {
            val iterator = detailItem.iconImg.iterator()
            while (iterator.hasNext()) {
                val imgBean = iterator.next()
                var installState = false
                // getPackageInfo throws when the package is not found, which leaves installState
                // false and drops the entry; e.g. three icons with one unknown package leave two.
                try {
                    installState = context.packageManager.getPackageInfo(
                        imgBean.packageName, 0
                    ) != null
                } catch (exception: Exception) {
                    // package is not installed
                }
                if (!installState) {
                    iterator.remove()
                }
            }
        }
        // Runs before the adapter exists, only to reset the counter; if every remaining item
        // already has isSelect set, the empty list included, it ends in the select-all state.
        setSelectState(false)

        // The adapter gets its own ArrayList holding the same item objects, so flags it changes
        // show up in detailItem; 4 matches the four-column grid and decoration.
        adapter = IconSelectSetListAdapter(ArrayList<BaseItemBean>(detailItem.iconImg), 4)
        adapter.listener = object : IconSelectSetListAdapter.SelectListener {
            // Recounts after each tap; e.g. 4 of 4 selected switches to select-all, while 3 of 4
            // shows 3/4.
            override fun onSelect() {
                var selectNumber = 0
                detailItem.iconImg.forEach {
                    if (it.isSelect) {
                        selectNumber ++
                    }
                }
                if (selectNumber == detailItem.iconImg.size) {
                    setSelectState(true)
                } else {
                    setSelectState(false)
                }
            }
        }
        // bind may run again on the same view; this check keeps spacing decorations from stacking.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(ShortCutSlectDecoration(4))
        }
        recyclerView.layoutManager = GridLayoutManager(
            context, 4
        )
        recyclerView.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_icon_set_tips -> {
                val confirmDialog = ConfirmDialog(context)
                confirmDialog.cancelBtn.visibility = View.GONE
                confirmDialog.dialogListener = ConfirmListener()
                confirmDialog.show()
            }

            R.id.view_icon_set_install_btn -> {
                var selectNumber = 0
                detailItem.iconImg.forEach {
                    if (it.isSelect) {
                        selectNumber ++
                    }
                }
                // Install needs at least one ticked icon, otherwise an error toast is shown and
                // the callback is skipped. The callback takes no arguments, so the selection is
                // carried only by the items' isSelect flags.
                if (selectNumber == 0) {
                    ToastHelper.showErrorToast(
                        ""
                    )
                    return
                }
                installListener.onInstall()
            }

            R.id.view_icon_set_select_all_btn -> {
                // Toggles on the stored flag rather than recounting, then redraws the whole grid
                // because every item's state may change.
                if (selectAll) {
                    detailItem.iconImg.forEach {
                        it.isSelect = false
                    }
                    setSelectState(false)
                } else {
                    detailItem.iconImg.forEach {
                        it.isSelect = true
                    }
                    setSelectState(true)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("")
    private fun setSelectState(selectAll: Boolean) {
        this.selectAll = selectAll
        val allSize = detailItem.iconImg.size
        if (selectAll) {
            selectNumberTv.text = "$allSize/$allSize"
        } else {
            var selectNumber = 0
            detailItem.iconImg.forEach {
                if (it.isSelect) {
                    selectNumber ++
                }
            }
            selectNumberTv.text = "$selectNumber/$allSize"
            if (selectNumber == detailItem.iconImg.size) {
                setSelectState(true)
                return
            }
        }
        selectAllBtn.text =
            ""
    }
}
