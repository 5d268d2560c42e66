/*
 * Shows one labelled text field for a widget setting and keeps it in step with the per-session
 * text store in BaseConfig.ConfigStore. initViews fills the label and attaches a watcher that
 * sends every edit, trimmed, with markId to the optional listener. It then loads the stored text
 * for markId, or defaultText if nothing is stored. saveConfig writes the field back under the same
 * key, and it reads textEdit, so initViews must run first.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class TitleSetView(val infoBean: BaseConfig, val title: String, val defaultText: String, val markId: String, context: Context) : BaseModule(context, null) {

    interface OnTextChangeListener {
        fun onTextChanged(text: String, markId: String)
    }

    lateinit var textEdit: EditText

    override fun initViews() {
        val titleView = mainView.findViewById<TextView>(R.id.act_widget_detail_text_title)
        textEdit = mainView.findViewById(R.id.act_widget_detail_text_et)
        titleView.setText(title)
        textEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onTextChanged(s!!.toString().trim(), markId)
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })

        titleView.setText(title)
        // The watcher is already attached, so loading the stored text here also fires
        // onTextChanged, and a listener set beforehand receives the initial value.
        textEdit.setText(BaseConfig.ConfigStore.getText(infoBean, markId, defaultText))

    }

    var listener: OnTextChangeListener? = null

    fun onRelease() {
    }

    /**
     * Saves trimmed under the same markId key that getText reads in initViews.
     */
    override fun saveConfig() {
        val text = textEdit.text.toString()
        BaseConfig.ConfigStore.saveText(
            infoBean,
            text.trim(), markId
        )
    }

    override fun bindView(view: View) {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_module_text_set
    }
}
