/*
 * Builds a "manufacturer model SDK" line about the device into a static field for the stats SDK.
 */
package app.widget.core;

import android.content.Context;
import android.os.Build;

// Device facts the stats SDK reports.
public final class DeviceInfo {
    public static Context context;
    public static int randomBound = 100;
    public static String info;

    public static void collect() {
        // info stays null until collect has run.
        info = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.SDK_INT;
    }
}
