/*
 * Every helper funnels into debug, info or warn with a tag, defaulting to App. Each of those
 * checks enabled, so clearing it silences the whole class.
 */
package app.widget;

import android.util.Log;

// The app's main debug log over android.util.Log.
public final class Logger3 {
    /**
     * Static, so one setting covers every caller.
     */
    public static boolean enabled = true;
    private static final String TAG = "App";

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        info(TAG, msg);
    }

    public static void event(String event) {
        // Events are logged at info under tag Event: event("open") writes I/Event open while
        // enabled.
        info("Event", event);
    }

    public static void logEvent(String event) {
        event(event);
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }
}
