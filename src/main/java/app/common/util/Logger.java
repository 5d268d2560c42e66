/*
 * Both levels use the tag Logger, and String.valueOf writes a null message as null.
 */
package app.common.util;

import android.util.Log;

// Debug log over android.util.Log.
public final class Logger {
    public static void debug(String msg) {
        Log.d("Logger", String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i("Logger", String.valueOf(msg));
    }
}
