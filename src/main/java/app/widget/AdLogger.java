/*
 * Writes ad messages to the Android log under the tag "Ad" at debug, error or info level;
 * String.valueOf turns a null message into the text "null".
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class AdLogger {
    public static void log(String msg) {
        Log.d("Ad", String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e("Ad", String.valueOf(msg));
    }

    public static void logSuccess(String msg) {
        Log.i("Ad", String.valueOf(msg));
    }
}
