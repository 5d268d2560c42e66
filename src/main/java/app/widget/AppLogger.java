/*
 * Writes messages to the Android log under the tag "AppLogger" at debug or info level; a null
 * message logs as "null".
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class AppLogger {
    public static void debug(String msg) {
        Log.d("AppLogger", String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i("AppLogger", String.valueOf(msg));
    }
}
