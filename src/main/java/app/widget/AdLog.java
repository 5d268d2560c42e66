package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class AdLog {
    public static void log(String msg) {
        Log.d("Ad", String.valueOf(msg));
    }
}
