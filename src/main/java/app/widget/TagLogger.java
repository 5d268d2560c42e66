package app.widget;

import android.util.Log;

// Tagged debug log over android.util.Log.
public final class TagLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
