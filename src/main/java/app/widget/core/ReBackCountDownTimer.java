/*
 * Keeps SaleCountDownTimer's display: remaining time as two-digit minutes and seconds in two
 * views.
 */
package app.widget.core;

import android.widget.TextView;

public class ReBackCountDownTimer extends SaleCountDownTimer {
    public ReBackCountDownTimer(long millisInFuture, int interval, TextView minutesView, TextView secondsView) {
        super(millisInFuture, interval, minutesView, secondsView);
    }
}
