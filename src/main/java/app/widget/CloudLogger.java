package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class CloudLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
