/*
 * Writes info-level log lines tagged with the current thread's name, but only while the static
 * enabled flag is true; it starts false, so nothing is logged by default.
 */
package app.widget;

import android.util.Log;

public class GdtLogger {
    public static boolean enabled = false;

    public static void log(String log) {
        if (enabled) {
            Log.i(
                    "GDT_ADN"
                    , StringUtils.newBuilder("Thread name is：")
                            .append(Thread.currentThread().getName())
                            .append("\nContent is：")
                            .append(log)
                            .toString()
            );
        }
    }
}
