/*
 * Shows a simple screen that sets the title text, underlines the tip text, and closes when the
 * title-bar back icon is tapped. The presenter comes from IconMakePresenter, and onClick handles
 * only the back icon.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R

import app.widget.IconMakePresenter
import app.widget.MakeView
import app.widget.Presenter
import app.widget.StringHelper

class IconMakeActivity : BaseActivity<Presenter<*>>(), MakeView, View.OnClickListener {

    override fun createPresenter(): Presenter<*> {
        return IconMakePresenter(this)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_icon_make

    override fun initData() {

        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    override fun initView() {

        val tipView = findViewById<TextView>(R.id.act_icon_custom_icon_add_fail_tip)
        val s = tipView.text.toString()
        // Kotlin's trim removes only characters for which isWhitespace is true. This differs from
        // IconCustomActivity.underlineText, which strips every character with a code of 32 or
        // less.
        val content = s.trim()

        val spannableString = SpannableString(content)
        val span = UnderlineSpan()
        // The span covers the whole trimmed text, and flags of 0 give it the default span
        // behaviour.
        spannableString.setSpan(span, 0, content.length, 0)
        val view = findViewById<TextView>(R.id.act_icon_custom_icon_add_fail_tip)
        view.text = spannableString

    }

    override fun initListener() {

        val view = findViewById<TextView>(R.id.view_common_title_bar_tv)
        view.text = StringHelper.decode("")
    }

    /**
     * Any view other than the back icon that is routed here is ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.view_common_title_bar_iv) {
            finish()
        }
    }

}
