package app.widget.core;

// Background part of the stats SDK start: keeps the device facts with its settings.
public final class BackgroundInitTask implements Runnable {
    public static final BackgroundInitTask instance = new BackgroundInitTask();

    @Override
    public void run() {
        if (SdkContext.context != null) {
            SdkContext.context.getSharedPreferences("stats_sdk", 0).edit().putString("device", DeviceInfo.info).apply();
        }
    }
}
