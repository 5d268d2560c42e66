/*
 * A module that edits the title and the date of one entry, keyed by markId, in a widget config.
 * The bindView method finds the views and adds a text watcher that reports the trimmed title on
 * every change. The initViews method opens a date dialog that starts from today and sends the
 * picked time back through a TimePickListener, which stores, shows and reports it. The initData
 * method loads the saved title, or defaultText when the saved one is empty, and the saved time.
 * The saveConfig method always writes the title but writes the time only when one is known.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.widget.AppUtils
import app.widget.DateSetCallback
import app.widget.DateUtils
import app.widget.DatePickDialog
import app.widget.PermissionHolder
import app.widget.StringHelper
import app.widget.TextFormatter
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.widget.config.BaseConfig
import java.util.Calendar
import java.util.Locale

@SuppressLint("ViewConstructor")
class TimeSetView(
    val infoBean: BaseConfig,
    val defaultText: String,
    val markId: String,
    context: Context
) : BaseModule(context, null) {

    private lateinit var titleEdit: EditText
    private lateinit var timeButton: TextView
    private lateinit var timeText: TextView

    var listener: TimeChangeListener? = null


    /**
     * -1 means no time is known, and saveConfig and initData both skip the time in that case.
     */
    private var selectedTime: Long = -1

    /**
     * Replaced with a fresh instance on each button tap, so the dialog never starts from an old
     * date.
     */
    private var calendar = Calendar.getInstance(Locale.CHINA)

    override fun getLayoutId(): Int {
        return R.layout.view_module_time_set
    }

    /**
     * The title is written on every save, even when it is unchanged.
     */
    override fun saveConfig() {
        val title = titleEdit.text.toString()
        val trimTitle = TextFormatter.trim(title)
        BaseConfig.setTitle(infoBean, trimTitle.toString(), markId)

        if (selectedTime == -1L) {
            return
        }
        // A failure in setTime is printed and swallowed, and by then the title has already been
        // saved.
        try {
            BaseConfig.Settings.setTime(infoBean, markId, selectedTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        timeButton.setOnClickListener {
            // The dialog's activity comes from PermissionHolder's current host, not from this
            // view's context.
            val host = PermissionHolder.Holder.currentActivityHost
            val activity = host.source
            val pickListener = object : TimePickListener {
                override fun onTimePicked(time: Long) {
                    selectedTime = time
                    timeText.text = DateUtils.dateFormat.format(time)
                    listener?.onTimeChanged(time, markId)
                }
            }
            // Start the picker from today's date each time it opens
            calendar = Calendar.getInstance(Locale.CHINA)
            // Calendar.MONTH is zero-based and is passed unchanged, so March arrives as 2.
            DatePickDialog(this@TimeSetView,
                activity,
                pickListener,
                activity, DateSetCallback(pickListener), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    override fun bindView(view: View) {
        titleEdit = view.findViewById(R.id.act_widget_timeset_title_et)
        timeButton = view.findViewById(R.id.act_widget_timeset_time_btn)
        timeText = view.findViewById(R.id.act_widget_timeset_time_tv)

        // Because the watcher is added in bindView, the setText calls in initData also fire
        // onTitleChanged, so the listener first hears the loaded or default title.
        titleEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                listener?.onTitleChanged(TextFormatter.trim(charSequence?.toString()!!).toString(),
                    markId)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun initData() {
        // Passing "" as the fallback makes a missing title and an empty title both lead to
        // defaultText.
        val saveTitle = BaseConfig.getTitle(infoBean, markId, "")
        selectedTime = BaseConfig.getTime(infoBean, markId)

        if (TextUtils.isEmpty(saveTitle)) {
            titleEdit.setText(defaultText)
        } else {
            titleEdit.setText(saveTitle)
        }

        // The time is shown and reported only when one was saved, and for -1 the time text keeps
        // its layout value.
        if (selectedTime != -1L) {
            timeText.text = DateUtils.dateFormat.format(selectedTime)
            listener?.onTimeChanged(selectedTime, markId)
        }
    }

    interface TimeChangeListener {
        fun onTimeChanged(time: Long, mark: String)
        fun onTitleChanged(title: String, mark: String)
    }

    /**
     * Connects the date dialog back to this view, whose handler sets selectedTime and the shown
     * text.
     */
    interface TimePickListener {
        fun onTimePicked(time: Long)
    }
}
