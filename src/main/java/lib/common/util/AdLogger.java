package lib.common.util;

import android.util.Log;

// Debug log over android.util.Log.
public final class AdLogger {
    public static void debug(String msg) {
        Log.d("Ad", String.valueOf(msg));
    }
}
