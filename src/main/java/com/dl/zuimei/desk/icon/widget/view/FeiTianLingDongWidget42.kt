/*
 * Widget view that shows a TextClock beside the battery percentage. bindView looks up both views
 * in the layout, and because they are lateinit it must run before onColorSelected or initData, or
 * those calls throw UninitializedPropertyAccessException. A selected color is parsed as an Android
 * color string for the clock, while the battery text takes the bean's own styling.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.BatteryManager
import android.view.View
import android.widget.TextClock
import android.widget.TextView

import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.FeiTianLingDongConfig

import core.common.util.AppHolder
import core.common.util.applyStyle
import core.common.util.log
import core.common.util.resolveContext

import u3007O8O00oou3007.u300700oOOo.Ou30078O08OOo.en0

@SuppressLint("ViewConstructor")
class FeiTianLingDongWidget42(val ctx: Context, val mInfoBean: FeiTianLingDongConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var timeClock: TextClock
    private lateinit var batteryText: TextView

    override fun initViews() {

    }

    override fun bindView(view: View) {
        with(view) {
            timeClock = findViewById(R.id.item_widget_feitianlingdong_time)
            batteryText = findViewById(R.id.item_widget_feitianlingdong_battery)
        }
    }

    override fun onColorSelected(bean: WidgetTextColorDetailBean) {
        super.onColorSelected(bean)
        log(en0.a("") + bean.color)
        // Color.parseColor throws IllegalArgumentException when bean.color is not a form such as
        // "#RRGGBB" or "#AARRGGBB".
        timeClock.setTextColor(Color.parseColor(bean.color))
        bean.applyStyle(batteryText)
    }

    @SuppressLint("")
    override fun initData() {
        val batteryManager = resolveContext("", AppHolder.instance.context)
                .getSystemService(BatteryManager::class.java) as BatteryManager
        // The capacity is read once here and is never refreshed after that.
        val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // For example, a capacity of 57 is shown as "57%".
        batteryText.text = "${battery}%"
    }

    override fun getDefaultBg(): Int =
            R.drawable.shape_feitian_lingdong_root_bg

    override fun getLayoutId() = R.layout.item_widget_feitianlingdong42
}
