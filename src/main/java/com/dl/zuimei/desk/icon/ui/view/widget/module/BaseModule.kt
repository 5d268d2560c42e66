/*
 * Base for editor modules. The constructor inflates getLayoutId() into mainView and adds it, but
 * it does not call bindView, initData or initViews, so the owner must call them afterwards.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseModule(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var mainView: View

    init {
        // This runs during construction, before subclass properties are set, so getLayoutId should
        // return a constant.
        mainView = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        addView(mainView)
    }

    abstract fun bindView(view: View)
    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initViews()
    abstract fun saveConfig()
}
