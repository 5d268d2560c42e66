/*
 * Widget that shows only the battery percentage. initData reads it once from BatteryManager, after
 * bindView has assigned the lateinit text view. This class overrides neither the color callback
 * nor getDefaultBg, so both are left to BaseWidget.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.TextView

import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.PengZhangBatteryConfig

import core.common.util.AppHolder
import core.common.util.resolveContext

import u3007O8O00oou3007.u300700oOOo.Ou30078O08OOo.en0

@SuppressLint("ViewConstructor")
class PengZhangBatterWidgetWidget(val ctx: Context, mInfoBean: PengZhangBatteryConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var batteryText: TextView

    override fun initViews() {

    }

    override fun bindView(view: View) {
        with(view) {
            batteryText = findViewById(R.id.item_widget_pengzhangbattery_tv)
        }
    }

    @SuppressLint("")
    override fun initData() {
        val batteryManager = resolveContext("", AppHolder.instance.context)
                .getSystemService(BatteryManager::class.java) as BatteryManager
        val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // The value is read only when initData runs. For example, a capacity of 80 is shown as
        // "80%".
        batteryText.text = "${battery}%"
    }

    override fun getLayoutId() = R.layout.item_widget_pengzhangbattery
}
