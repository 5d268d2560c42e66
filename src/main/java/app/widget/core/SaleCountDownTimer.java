/*
 * Shows a countdown's remaining time as two-digit minutes and seconds in two text views;
 * BaseDialog's constructor takes the duration and tick interval.
 */
package app.widget.core;

import android.widget.TextView;

import java.util.Locale;

import app.widget.BaseDialog;

public class SaleCountDownTimer extends BaseDialog {
    public final TextView minutesView;
    public final TextView secondsView;

    public SaleCountDownTimer(long millisInFuture, int interval, TextView minutesView, TextView secondsView) {
        super(millisInFuture, interval);
        this.minutesView = minutesView;
        this.secondsView = secondsView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated: 125900 ms gives 125 s, shown as 02 and 05; minutes above 99 show
        // three digits.
        long seconds = millisUntilFinished / 1000;
        minutesView.setText(String.format(Locale.US, "%02d", seconds / 60));
        secondsView.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    @Override
    public void onFinish() {
        // Finishing shows 00 and 00.
        onTick(0);
    }
}
