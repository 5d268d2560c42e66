/*
 * Shows a larger board widget with calendar, time, Wi-Fi, network, Bluetooth and flashlight views
 * plus battery and storage gauges. Each gauge is filled once when BaseWidget calls initData.
 * bindView has to assign every lateinit view before initData or onColorSelected touches them. The
 * colour path recolours text only, never the two progress bars.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.XBoardConfig
import app.widget.AppContext2
import app.widget.Logger3
import app.widget.StringHelper
import shared.core.util.applyColor
import shared.core.util.getContext
import shared.core.util.getStoragePercent

@SuppressLint("ViewConstructor")
class XBoardWidget42(val ctx: Context, val mInfoBean: XBoardConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var calendarTv: TextView
    private lateinit var timeTv: TextView
    private lateinit var wifiTv: TextView
    private lateinit var netTv: TextView
    private lateinit var bluetoothTv: TextView
    private lateinit var flashlightTv: TextView
    private lateinit var batteryTitle: TextView
    private lateinit var batteryValue: TextView
    /**
     * The battery and storage gauges each pair a ProgressBar with a value label, and initData
     * writes the same number to both.
     */
    private lateinit var batteryProgress: ProgressBar
    private lateinit var storageTitle: TextView
    private lateinit var storageValue: TextView
    private lateinit var storageProgress: ProgressBar

    @SuppressLint("")
    override fun initData() {
        val batteryManager = getContext(
            "", AppContext2.instance
        ).getSystemService(BatteryManager::class.java) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY yields a whole percentage, for example 80, which becomes
        // progress 80 and the label "80%".
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        batteryProgress.progress = batteryLevel
        batteryValue.text = "$batteryLevel%"

        // The storage figure is converted with toInt() so that the bar and the "%" label show the
        // same whole number. The label reads "42%" when the bar is at 42.
        val percent = getStoragePercent().toInt()
        storageProgress.progress = percent
        storageValue.text = "$percent%"
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.item_widget_xboard42
    }

    override fun getDefaultBg(): Int {
        return R.drawable.shape_x_board_root_bg
    }

    /**
     * The flashlight view comes from the id ending in shoudian_tv. Every id must exist in
     * item_widget_xboard42 for the later calls to have views to work on.
     */
    override fun bindView(rootView: View) {
        calendarTv = rootView.findViewById(R.id.widget_xboard42_calendar)
        timeTv = rootView.findViewById(R.id.widget_xboard42_time)
        wifiTv = rootView.findViewById(R.id.widget_xboard42_wifi_tv)
        netTv = rootView.findViewById(R.id.widget_xboard42_net_tv)
        bluetoothTv = rootView.findViewById(R.id.widget_xboard42_bluetooth_tv)
        flashlightTv = rootView.findViewById(R.id.widget_xboard42_shoudian_tv)
        batteryTitle = rootView.findViewById(R.id.widget_xboard42_battery_title)
        batteryValue = rootView.findViewById(R.id.widget_xboard42_battery_value)
        batteryProgress = rootView.findViewById(R.id.widget_xboard42_battery_pg)
        storageTitle = rootView.findViewById(R.id.widget_xboard42_storage_title)
        storageValue = rootView.findViewById(R.id.widget_xboard42_storage_value)
        storageProgress = rootView.findViewById(R.id.widget_xboard42_storage_pg)
    }

    /**
     * After the base handling, applyColor is called on the ten text views in turn. The storage and
     * battery ProgressBars are skipped.
     */
    override fun onColorSelected(widgetTextColorDetailBean: WidgetTextColorDetailBean) {
        super.onColorSelected(widgetTextColorDetailBean)
        Logger3.log(StringHelper.decrypt("") + widgetTextColorDetailBean.color)
        applyColor(widgetTextColorDetailBean, calendarTv)
        applyColor(widgetTextColorDetailBean, timeTv)
        applyColor(widgetTextColorDetailBean, wifiTv)
        applyColor(widgetTextColorDetailBean, netTv)
        applyColor(widgetTextColorDetailBean, bluetoothTv)
        applyColor(widgetTextColorDetailBean, flashlightTv)
        applyColor(widgetTextColorDetailBean, batteryTitle)
        applyColor(widgetTextColorDetailBean, batteryValue)
        applyColor(widgetTextColorDetailBean, storageTitle)
        applyColor(widgetTextColorDetailBean, storageValue)
    }

}
