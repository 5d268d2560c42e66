package app.widget.core;

import android.content.Context;

import app.widget.Dispatcher2;

// The stats SDK's launch report, sent in the background.
public final class SdkScheduler {
    public static Context context;
    public static final Task task = new Task();

    public static final class Task {
        public void start() {
            Dispatcher2.getInstance().execute(() -> SdkReporter.report("launch", null, null, null));
        }
    }
}
