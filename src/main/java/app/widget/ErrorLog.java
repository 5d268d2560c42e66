/*
 * Each of the three methods writes the message at error level under the ErrorLog tag;
 * String.valueOf turns a null message into "null".
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class ErrorLog {
    public static void log(String msg) {
        Log.e("ErrorLog", String.valueOf(msg));
    }

    public static void record(String msg) {
        Log.e("ErrorLog", String.valueOf(msg));
    }

    public static void report(String msg) {
        Log.e("ErrorLog", String.valueOf(msg));
    }
}
