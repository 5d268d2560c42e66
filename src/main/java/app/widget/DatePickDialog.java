/*
 * Platform date-picker dialog opened on an initial date, whose month is zero-based as
 * DatePickerDialog expects. Only the context, callback and date are passed on to it.
 */
package app.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import com.dl.zuimei.desk.icon.ui.view.widget.module.TimeSetView;

public final class DatePickDialog extends DatePickerDialog {
    public DatePickDialog(TimeSetView view, Activity activity, TimeSetView.TimePickListener listener, Context context,
                          DateSetCallback callback, int year, int month, int dayOfMonth) {
        super(context, callback, year, month, dayOfMonth);
    }
}
