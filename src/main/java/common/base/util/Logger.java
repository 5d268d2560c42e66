package common.base.util;

import android.util.Log;

// Debug log over android.util.Log.
public final class Logger {
    public static void debug(String msg) {
        Log.d("Logger", String.valueOf(msg));
    }
}
