/*
 * Shared instance writing debug lines under tag LogCenter; writePair formats key=value, so ("id",
 * "7") logs id=7.
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log.
public final class LogCenter {
    public static final LogCenter debugLogger = new LogCenter();

    public void write(String msg) {
        Log.d("LogCenter", String.valueOf(msg));
    }

    public void writePair(String key, String value) {
        write(key + "=" + value);
    }
}
