package app.widget.core;

import app.widget.UnregisterCountDown;

// A countdown kept by TimerManager under its id.
public abstract class ProgressTimer extends UnregisterCountDown {
    public ProgressTimer(int id, long millisInFuture, long countDownInterval) {
        super(id, millisInFuture, countDownInterval);
    }
}
