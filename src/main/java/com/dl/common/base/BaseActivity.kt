/*
 * Serves as a shared base for fragment activities that are bound to a presenter. onCreate first
 * hides the soft keyboard and, on Android 8.0 only, may reset the requested orientation through
 * reflection. It then sets the subclass layout, binds views with ButterKnife, and calls initView,
 * initData, createPresenter and initListener in that order before configuring the status and
 * navigation bars. onResume and onPause report page start and end to MobclickAgent. onDestroy
 * detaches the presenter's view, unbinds the views and dismisses the loading dialog.
 */
package com.dl.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.widget.AppContext2
import app.core.widget.BarBuilder
import app.core.widget.BaseView
import app.core.widget.ContextUtils
import app.widget.LoadingDialogManager
import app.core.widget.LogTag
import app.widget.Logger3
import app.widget.Presenter
import app.widget.StringHelper
import butterknife.ButterKnife
import butterknife.Unbinder
import com.umeng.analytics.MobclickAgent

/**
 * T is the type returned by createPresenter. The presenter field stays null until after initData
 * runs, so initView and initData cannot use it.
 */
abstract class BaseActivity<T : Presenter<*>> : FragmentActivity(), BaseView {

    @JvmField
    var presenter: T? = null
    var pageName: String? = null
    var unbinder: Unbinder? = null

    /**
     * Set only in onResume and never reset, so it only stops an onPause that comes before the
     * first onResume from reporting a page end.
     */
    var resumed: Boolean = false

    /*展示等待对话框*/
    final override fun showDialog(tip: String, cancelable: Boolean) {
        // All three dialog methods go through the same LoadingDialogManager holder instance.
        LoadingDialogManager.Holder.instance.showDelayed(getActivity(), cancelable, tip)
    }

    /*隐藏等待对话框*/
    final override fun dismissDialog() {
        LoadingDialogManager.Holder.instance.dismissDelayed()
    }

    /*展示进度*/
    final override fun showProgress() {
        // Same as showDialog, but with an empty tip and not cancelable.
        LoadingDialogManager.Holder.instance.showDelayed(getActivity(), false, "")
    }

    override fun getApplicationContext(): Context {
        // Returns the context held by AppContext2, passed through ContextUtils.requireContext,
        // instead of the framework's default application context.
        return ContextUtils.requireContext("", AppContext2.instance.context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Android 8.0: reset the requested orientation when the reflective theme check reports true
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Stays false if any reflective lookup or call throws, so a failure leaves the
            // declared orientation unchanged.
            var shouldResetOrientation = false
            try {
                val styleableClass = Class.forName(StringHelper.getString(""))
                val styleableRes = styleableClass.getField(StringHelper.getString("")).get(null) as IntArray
                val ta = obtainStyledAttributes(styleableRes)
                try {
                    val method = ActivityInfo::class.java.getMethod(StringHelper.getString(""), TypedArray::class.java)
                    method.isAccessible = true
                    shouldResetOrientation = method.invoke(null, ta) as Boolean
                    method.isAccessible = false
                } finally {
                    // Recycled in finally so the TypedArray is released even when the reflective
                    // invoke throws.
                    ta.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (shouldResetOrientation) {
                try {
                    val field = Activity::class.java.getDeclaredField(StringHelper.getString(""))
                    field.isAccessible = true
                    val activityInfo = field.get(this) as ActivityInfo
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    field.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)
        val layoutResId = getLayoutId()
        // A value of 0 throws with the class name appended. A value of -1 passes a null view
        // instead of a layout. Any other value is set as a layout resource.
        if (layoutResId != 0) {
            if (layoutResId != -1) {
                setContentView(layoutResId)
            } else {
                setContentView(null)
            }
        } else {
            throw RuntimeException(StringHelper.getString("") + javaClass.canonicalName)
        }

        // Must run after setContentView so the bound views already exist.
        unbinder = ButterKnife.bind(this)

        initView()
        initData()
        presenter = createPresenter()
        initListener()


        // Holds the subclass's simple name; for example, a subclass named MainActivity reports
        // "MainActivity" to the analytics calls.
        pageName = getActivity().javaClass.simpleName
        val bar = BarBuilder.create(this)
        bar.statusBar(true, 0.2f)
        bar.config
            .apply {
                darkNavigationFont = true
                navigationBarContentAlpha = 0.2f
                statusBarColor = Color.TRANSPARENT
                // keeps the current keyboard mode while enabling the keyboard handling
                val mode = keyboardMode
                keyboardEnabled = true
                keyboardMode = mode
            }
        bar.keyboardTempEnabled = true
        bar.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's view reference once the activity is destroyed.
        presenter?.view = null
        unbinder?.unbind()
        LoadingDialogManager.Holder.instance.dismissDelayed()
    }

    override fun onPause() {
        super.onPause()
        // Reports a page end only after a matching onResume has reported a page start.
        if (resumed) {
            Logger3.info(LogTag.TAG, StringHelper.getString("") + pageName)
            MobclickAgent.onPageEnd(pageName)
            MobclickAgent.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger3.info(LogTag.TAG, StringHelper.getString("") + pageName)
        MobclickAgent.onPageStart(pageName)
        MobclickAgent.onResume(this)
        resumed = true
    }

    fun getActivity(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun initListener() {

    }

    /**
     * Called once in onCreate. Return -1 for a null view; returning 0 makes onCreate throw.
     */
    abstract fun getLayoutId(): Int

    abstract fun createPresenter(): T

    /**
     * Thin wrappers that pass straight through to Logger3.
     */
    fun logEvent(event: String) {
        Logger3.event(event)
    }

    fun logInfo(tag: String, info: String) {
        Logger3.info(tag, info)
    }

    fun logWarn(tag: String, info: String) {
        Logger3.warn(tag, info)
    }
}
