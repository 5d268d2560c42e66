/*
 * Seek-bar module that edits a widget's alpha. initViews loads the saved value, and each progress
 * change is stored and passed to the listener as a fraction. saveConfig writes the last value
 * back.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.widget.AppUtils
import app.widget.StringHelper
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class AlphaView(val infoBean: BaseConfig, context: Context) : BaseModule(context, null) {
    private val handler = Handler(Looper.myLooper()!!)

    var listener: OnAlphaChangeListener? = null
    /**
     * Stays -1 until initViews loads the stored alpha, and saveConfig skips writing while it is
     * still -1.
     */
    private var progress: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.view_widget_alpha_view
    }

    override fun bindView(view: View) {

    }

    override fun initData() {

    }

    override fun initViews() {
        val alphaPb = mainView.findViewById<AppCompatSeekBar>(R.id.view_widget_alpha_pb)
        progress = BaseConfig.Settings.getAlpha(infoBean)
        alphaPb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this@AlphaView.progress = progress
                // Multiplying by 1.0f makes the division floating point, so progress 50 gives 0.5f
                // instead of integer 0.
                listener?.onAlphaChanged(progress * 1.0f / 100)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // This is set after the change listener is attached. If it differs from the seek bar's
        // current value, onProgressChanged fires and reports the saved alpha to a listener
        // assigned before initViews.
        alphaPb.progress = progress
    }

    override fun saveConfig() {
        if (progress != -1) {
            BaseConfig.Settings.setAlpha(infoBean, progress)
        }
    }

    fun interface OnAlphaChangeListener {
        fun onAlphaChanged(alpha: Float)
    }
}
