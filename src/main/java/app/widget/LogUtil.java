/*
 * Static info and debug logging under tag LogUtil; a null message prints as null.
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class LogUtil {
    private static final String TAG = "LogUtil";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
