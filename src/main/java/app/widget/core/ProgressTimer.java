package app.widget.core;

import android.os.CountDownTimer;

// A countdown kept by TimerManager under its id.
public abstract class ProgressTimer extends CountDownTimer {
    public final int id;

    public ProgressTimer(int id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.id = id;
    }
}
