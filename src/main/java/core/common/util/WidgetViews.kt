/*
 * Small widget helpers: applying a text-color bean to a TextView, debug logging under the tag
 * Widget, and a context lookup that returns its input.
 */
package core.common.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.dl.zuimei.desk.icon.bean.WidgetTextColorDetailBean

fun WidgetTextColorDetailBean.applyStyle(view: TextView) {
    // A null or empty color leaves the view's current color. Otherwise Color.parseColor must
    // accept the string, for example #RRGGBB.
    if (!TextUtils.isEmpty(color)) view.setTextColor(Color.parseColor(color))
}

fun log(msg: String) {
    Log.d("Widget", msg)
}

fun resolveContext(tag: String, context: Context): Context = context
