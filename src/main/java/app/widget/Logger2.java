/*
 * Payment log under tag Pay; e formats its arguments first, so ("code %d", {3}) logs code 3.
 */
package app.widget;

import android.util.Log;

// Payment/VIP debug log over android.util.Log.
public final class Logger2 {
    private static final String TAG = "Pay";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void e(String format, Object[] args) {
        Log.e(TAG, String.format(String.valueOf(format), args));
    }
}
