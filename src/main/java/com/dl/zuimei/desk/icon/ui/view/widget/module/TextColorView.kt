/*
 * A module that offers a fixed row of thirteen text colors for a widget config and reports each
 * choice to a listener. The initData method builds the list, its adapter and a horizontal layout
 * manager on mainView. It then reports the saved color so that the preview matches the loaded
 * config. A tap on a swatch, or on the clear button, stores the chosen bean in selectedBean, and
 * saveConfig writes that bean's color only when a choice was made. The bindView method does
 * nothing, because all lookups go through mainView.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.AppUtils
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.WidgetTextColorListAdapter
import com.dl.zuimei.desk.icon.bean.BaseItemBean
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class TextColorView(val infoBean: BaseConfig, context: Context) :
    BaseModule(context, null) {

    var listener: ColorSelectListener? = null

    /**
     * Null until the user taps a swatch or the clear button, and a null value makes saveConfig
     * leave the stored color alone.
     */
    private var selectedBean: WidgetTextColorDetailBean? = null

    override fun saveConfig() {
        if (selectedBean == null) {
            return
        }
        val color = selectedBean!!.color
        BaseConfig.Settings.setTextColor(infoBean, color)
    }

    override fun initViews() {
        mainView.findViewById<View>(R.id.act_widget_detail_text_color_clear)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Clear does not pick from the list: it builds a new bean from
                    // infoBean.textColor, so a later save writes that value back.
                    selectedBean = WidgetTextColorDetailBean(infoBean.textColor)
                    listener?.onColorSelected(selectedBean!!)
                }
            })
    }

    override fun bindView(view: View) {


    }

    override fun initData() {
        val recyclerView: RecyclerView =
            mainView.findViewById(R.id.act_widget_detail_text_color_rlv)

        // Entries appear in the row in the order they are added here, thirteen in total.
        var datas = ArrayList<BaseItemBean>()
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        datas.add(WidgetTextColorDetailBean(StringHelper.decode("")))
        var adapter = WidgetTextColorListAdapter(datas)
        // This adapter callback is the only path by which a list tap reaches selectedBean.
        adapter.listener = object : WidgetTextColorListAdapter.OnTextColorClickListener {
            override fun onClick(bean: WidgetTextColorDetailBean) {
                selectedBean = bean
                listener?.onColorSelected(bean)
            }
        }
        // Returning false from canScrollHorizontally stops the row from scrolling, so the swatches
        // stay fixed in place.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        recyclerView.adapter = adapter

        // 在载入时把配置正确地显示
        val savedTextColor = BaseConfig.getTextColor(infoBean)
        // Only the listener hears about the saved color, and selectedBean stays null, so saving
        // without a tap keeps the stored color. The listener must be set before initData runs, or
        // this first report is lost.
        listener?.onColorSelected(WidgetTextColorDetailBean(savedTextColor))
    }

    override fun getLayoutId(): Int {
        return R.layout.view_module_text_color
    }

    interface ColorSelectListener {
        fun onColorSelected(bean: WidgetTextColorDetailBean)
    }
}
