package common.support.util;

import android.util.Log;

// Debug log over android.util.Log.
public final class Logger {
    public static void log(String msg) {
        Log.d("Logger", String.valueOf(msg));
    }
}
