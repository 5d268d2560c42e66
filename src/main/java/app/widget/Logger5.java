/*
 * Ad logging that prefixes each message with the current thread's name, as in [main] loaded. tag
 * is a mutable static, so changing it retags later lines.
 */
package app.widget;

import android.util.Log;

// Ad debug log over android.util.Log.
public final class Logger5 {
    public static boolean enabled = true;
    public static String tag = "Ad";

    public static String formatMessage(String msg) {
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        if (enabled) Log.d(tag, formatMessage(msg));
    }

    public static void info(String msg) {
        if (enabled) Log.i(tag, formatMessage(msg));
    }

    public static void warn(String msg) {
        if (enabled) Log.w(tag, formatMessage(msg));
    }

    public static void error(String msg) {
        // Unlike the other levels, error ignores enabled.
        Log.e(tag, formatMessage(msg));
    }
}
