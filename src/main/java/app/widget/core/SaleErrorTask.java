/*
 * A countdown registered under an id that shows the tenths-of-a-second digit of the remaining time
 * in one text view.
 */
package app.widget.core;

import android.widget.TextView;

import app.widget.UnregisterCountDown;

public class SaleErrorTask extends UnregisterCountDown {
    public final TextView textView;

    public SaleErrorTask(int id, long millisInFuture, int interval, TextView textView) {
        super(id, millisInFuture, interval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only that digit is kept: 2750 ms gives 750 after the modulo, then 7 after dividing by
        // 100.
        textView.setText(String.valueOf(millisUntilFinished % 1000 / 100));
    }

    @Override
    public void onFinish() {
        textView.setText("0");
    }
}
