/*
 * Note widget that shows a title and a content view. bindView must assign both lateinit views
 * before onColorSelected or onKeyValueSet runs. The text passed to onKeyValueSet goes into the
 * content view, and the title keeps whatever the layout provides. A color selection is applied to
 * both views through applyStyle.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.NotePadConfig

import core.common.util.applyStyle

@SuppressLint("ViewConstructor")
class NotePadWidget22(val ctx: Context, val mInfoBean: NotePadConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView

    override fun initViews() {

    }

    override fun bindView(view: View) {
        with(view) {
            titleView = findViewById(R.id.item_widget_note_pad_title)
            contentView = findViewById(R.id.item_widget_note_pad_content)
        }
    }

    override fun onColorSelected(bean: WidgetTextColorDetailBean) {
        super.onColorSelected(bean)
        bean.applyStyle(titleView)
        bean.applyStyle(contentView)
    }

    override fun onKeyValueSet(text: String, value: String) {
        super.onKeyValueSet(text, value)
        contentView.text = text
    }

    override fun initData() {
    }

    override fun getDefaultBg(): Int =
            R.mipmap.note_pad22_root_bg

    override fun getLayoutId() = R.layout.item_widget_note_pad22
}
