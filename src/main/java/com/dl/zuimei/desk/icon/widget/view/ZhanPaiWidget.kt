/*
 * Shows a title and a description that are filled in only through key/value updates. onKeyValueSet
 * compares the incoming key with two keys shared by all instances, writes the text to the matching
 * view and ignores any other key. initData sets nothing, so both views keep their layout text
 * until the first matching update.
 */
package com.dl.zuimei.desk.icon.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.ui.view.widget.BaseWidget
import com.dl.zuimei.desk.icon.widget.config.ZhanPaiConfig
import app.widget.StringHelper

@SuppressLint("ViewConstructor")
class ZhanPaiWidget(val ctx: Context, mInfoBean: ZhanPaiConfig) : BaseWidget(ctx, mInfoBean) {

    private lateinit var titleTv: TextView
    private lateinit var descTv: TextView

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.item_widget_zhanpai_detail
    }

    override fun bindView(rootView: View) {
        titleTv = rootView.findViewById(R.id.item_widget_list_zhanpai_title)
        descTv = rootView.findViewById(R.id.item_widget_list_zhanpai_desc)
    }

    override fun initData() {
    }

    override fun onKeyValueSet(text: String, key: String) {
        super.onKeyValueSet(text, key)
        // TextUtils.equals compares by content and accepts nulls. The title key is tested first,
        // so a key equal to both is sent to the title.
        if (TextUtils.equals(key, titleKey)) {
            titleTv.text = text
        } else if (TextUtils.equals(key, descKey)) {
            descTv.text = text
        }
    }

    /**
     * Both keys are decoded once, when the companion object is first used, and are then shared by
     * every ZhanPaiWidget.
     */
    companion object {
        val titleKey = StringHelper.decrypt("")
        val descKey = StringHelper.decrypt("")
    }

}
