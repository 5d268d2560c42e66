package app.widget.core;

import app.widget.SdkUtils;

// Runs the start-up SDK init later on the main thread.
public class DispatchInit implements Runnable {
    public final InitCallback callback;

    public DispatchInit(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SdkUtils.checkAndInit(callback);
    }
}
