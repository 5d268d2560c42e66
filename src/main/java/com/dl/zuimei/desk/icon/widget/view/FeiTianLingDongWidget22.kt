/*
 * Shows the device's battery charge as a percentage in a widget and recolors that text when a
 * color is picked. initViews reads the level from the system BatteryManager, and onColorSelected
 * applies the bean's color string to the same TextView.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.FeiTianLingDongConfig
import common.base.util.GlobalManager
import common.base.util.Logger

@SuppressLint("ViewConstructor")
class FeiTianLingDongWidget22(val ctx: Context, mInfoBean: FeiTianLingDongConfig): BaseWidget(ctx, mInfoBean) {

    /**
     * Assigned in bindView. Both initViews and onColorSelected need it set first.
     */
    lateinit var battery: TextView

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The battery service comes from the global application context, not from the ctx given to
        // this widget.
        val manager = GlobalManager.getInstance().context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity is a percentage from 0 to 100, e.g. 87 is shown as "87%". It is read once on
        // each initViews call.
        val level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        battery.setText("${level}%")
    }

    override fun initData() {
    }

    override fun bindView(view: View) {
        battery = view.findViewById(R.id.item_widget_feitianlingdong_battery)
    }

    override fun getLayoutId(): Int = R.layout.item_widget_feitianlingdong22

    override fun getDefaultBg(): Int = R.drawable.shape_feitian_lingdong_root_bg

    override fun onColorSelected(bean: WidgetTextColorDetailBean) {
        Logger.debug("------FeiTianLingDongWidget42-------------------------onGetTextColor : ${bean.color}")
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". For example,
        // "#FF8800" gives opaque orange. Any other format throws IllegalArgumentException.
        battery.setTextColor(Color.parseColor(bean.color))
    }

}
