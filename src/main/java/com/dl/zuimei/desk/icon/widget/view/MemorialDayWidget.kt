/*
 * Widget that shows a title, a count of days remaining and a description. onKeyValueSet puts its
 * text into the title, and onValueChanged turns the target epoch time into a day count through
 * computeDaysLeft. Each of the three text views gets the selected color styling.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.MemorialDayConfig

import core.common.util.applyStyle
import core.common.util.log

import u3007O8O00oou3007.u300700oOOo.Ou30078O08OOo.en0

import kotlin.math.ceil

/**
 * 纪念日
 */
@SuppressLint("ViewConstructor")
class MemorialDayWidget(val ctx: Context, mInfoBean: MemorialDayConfig) : BaseWidget(ctx, mInfoBean) {

    companion object {
        @JvmField
        val DEFAULT_TEXT: String = en0.a("")

        /**
         * Returns the whole days left until targetTime, rounded up. A past target gets a fixed
         * string instead of a number.
         */
        fun computeDaysLeft(targetTime: Long): String {
            val deltaInMills = targetTime - System.currentTimeMillis()
            // A delta of exactly zero passes this check and yields "0".
            if (deltaInMills < 0L) {
                return en0.a("")
            }
            // Multiplying by 1.0 makes the division floating-point so that fractions of a day are
            // kept. For example, 36 hours is 129,600,000 ms, which gives 1.5, and ceil turns that
            // into "2". A delta of 1 ms gives "1".
            val deltaInDays: Double = (deltaInMills * 1.0 / 1000 / 3600 / 24)
            log(en0.a("") + deltaInDays)
            return ceil(deltaInDays).toInt().toString()
        }
    }

    /**
     * Only targetTime affects the view here.
     */
    override fun onValueChanged(targetTime: Long, value: String) {
        val daysLeft: String = computeDaysLeft(targetTime)
        valueView.text = daysLeft
    }

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView
    private lateinit var descView: TextView

    override fun initViews() {

    }

    override fun bindView(view: View) {
        with(view) {
            titleView = findViewById(R.id.item_widget_memorialday_time_title)
            valueView = findViewById(R.id.item_widget_memorialday_time_value)
            descView = findViewById(R.id.item_widget_memorialday_time_value_desc)
        }
    }

    override fun onColorSelected(bean: WidgetTextColorDetailBean) {
        super.onColorSelected(bean)
        bean.applyStyle(titleView)
        bean.applyStyle(valueView)
        bean.applyStyle(descView)
    }

    override fun onKeyValueSet(text: String, value: String) {
        super.onKeyValueSet(text, value)
        titleView.text = text
    }

    override fun initData() {
    }

    override fun getDefaultBg(): Int =
            R.mipmap.widget_memorial_day_root_bg

    override fun getLayoutId() = R.layout.item_widget_memorial_day
}
