package app.widget.core;

// The stats SDK's event report (to the log), then its listener.
public final class SdkReporter {
    public static InitListenerAdapter listener;

    public static void report(String event, Object value, Object extra, Object callback) {
        SdkLog.i("report " + event + " " + DeviceInfo.info);
        if (listener != null) listener.onReported(event);
    }
}
