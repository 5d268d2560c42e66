package app.widget;

import app.widget.core.Callback;

public final class FailureNotifier implements Runnable {

    public final Callback callback;

    public FailureNotifier(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail(-1, StringDecoder.decode(""));
    }
}
