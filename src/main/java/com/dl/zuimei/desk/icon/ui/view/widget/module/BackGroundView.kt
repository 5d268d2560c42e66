/*
 * Background module for a widget. It offers a fixed row of color choices plus clear, photo and
 * alpha buttons, and keeps the current choice in selectedBg. Adapter clicks and ClickListener
 * actions set selectedBg and report it through notifyColorSelected. initViews restores the saved
 * color or photo path and reports it once. saveConfig writes selectedBg back to
 * BaseConfig.Settings, while clearing is written at once by ClickListener.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.Logger3
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.WidgetBgColorListAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class BackGroundView(val infoBean: BaseConfig, val ctx: Context) :
    BaseModule(ctx, null) {
    var listener: OnBackGroundChangeListener? = null
    /**
     * Null means no background is chosen, and saveConfig then writes nothing.
     */
    var selectedBg: WidgetBgColorDetailBean? = null

    companion object {
        /**
         * Both the adapter callback and ClickListener use this. It does nothing when either
         * selectedBg or listener is null.
         */
        fun notifyColorSelected(view: BackGroundView) {
            view.selectedBg?.let { view.listener?.onColorSelected(it) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_module_back_ground
    }

    override fun bindView(view: View) {

    }

    override fun initData() {
        // Sixteen fixed choices, each built from a decoded string and a type number passed to the
        // bean.
        val bgDataList: MutableList<BaseItemBean> = ArrayList()
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1016))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1001))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1002))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1003))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1004))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1005))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1006))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1007))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1008))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1009))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1010))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1011))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1012))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1013))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1014))
        bgDataList.add(WidgetBgColorDetailBean(StringHelper.decode(""), 1015))
        val bgColorRlv =
            mainView.findViewById<RecyclerView>(R.id.act_widget_detail_bg_color_rlv)
        val bgColorAdapter = WidgetBgColorListAdapter(bgDataList)
        bgColorAdapter.listener =
            object : WidgetBgColorListAdapter.OnColorClickListener {
                override fun onClick(detailBean: WidgetBgColorDetailBean?) {
                    // The adapter may pass null, which clears selectedBg and suppresses the
                    // notification.
                    selectedBg = detailBean
                    notifyColorSelected(this@BackGroundView)
                }
            }
        // Both scroll directions are disabled, so the color row does not scroll on its own.
        bgColorRlv.layoutManager = object : LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        bgColorRlv.adapter = bgColorAdapter
        bgColorRlv.isNestedScrollingEnabled = true

    }

    override fun initViews() {
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_clear)
            .setOnClickListener(ClickListener(0, this))
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_photo)
            .setOnClickListener(ClickListener(1, this))
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_alpha)
            .setOnClickListener(ClickListener(2, this))

        val colorString = BaseConfig.Settings.getBgColor(infoBean)
        val colorType = BaseConfig.Settings.getBgColorType(infoBean)
        val bgLocalPath = BaseConfig.Settings.getBgLocalPath(infoBean)
        // A saved color wins over a saved local path when both exist. With neither, selectedBg
        // stays null and no listener call is made.
        if (!TextUtils.isEmpty(colorString)) {
            selectedBg =
                WidgetBgColorDetailBean(colorString, colorType)
        } else if (!TextUtils.isEmpty(bgLocalPath)) {
            Logger3.log(StringHelper.decode(""))
            selectedBg =
                WidgetBgColorDetailBean(bgLocalPath)
        }
        Logger3.log(StringHelper.decode("") + selectedBg)
        // The listener must be assigned before initViews runs to receive this initial selection.
        selectedBg?.let {
            listener?.onColorSelected(it)
        }
    }

    override fun saveConfig() {
        // The local path is checked first here, so a bean carrying a path is saved as a photo
        // background. Otherwise its color and color type are saved together.
        if (selectedBg != null && !TextUtils.isEmpty(selectedBg!!.getBgLocalPath()))
            BaseConfig.Settings.setBgLocalPath(
                infoBean,
                selectedBg!!.getBgLocalPath()
            )
        else if (selectedBg != null && !TextUtils.isEmpty(selectedBg!!.getColor())) {
            BaseConfig.Settings.setBgColor(infoBean, selectedBg!!.getColor())
            BaseConfig.Settings.setBgColorType(infoBean, selectedBg!!.getColorType())
        }
    }

    /**
     * ClickListener's clear action fires onClear. Any selection fires onColorSelected, including
     * the one restored in initViews.
     */
    interface OnBackGroundChangeListener {
        fun onClear()
        fun onColorSelected(bean: WidgetBgColorDetailBean)
    }
}
