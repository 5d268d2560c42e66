package app.widget.core;

import android.content.Context;

// Background part of the stats SDK start: keeps the device facts with its settings.
public final class BackgroundInitTask implements Runnable {
    public static final BackgroundInitTask instance = new BackgroundInitTask();

    @Override
    public void run() {
        if (SdkContext.context != null) {
            SdkContext.context.getSharedPreferences("stats_sdk", Context.MODE_PRIVATE).edit().putString("device", DeviceInfo.info).apply();
        }
    }
}
