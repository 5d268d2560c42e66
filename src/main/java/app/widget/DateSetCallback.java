package app.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dl.zuimei.desk.icon.ui.view.widget.module.TimeSetView;

import java.util.Calendar;
import java.util.Locale;

// Turns the picked date into the time of that day's start and hands it to the time-set module.
public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    private final TimeSetView.TimePickListener listener;

    public DateSetCallback(TimeSetView.TimePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        listener.onTimePicked(calendar.getTimeInMillis());
    }
}
