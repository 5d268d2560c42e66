/*
 * Logs uncaught exceptions before passing them on, and logs caught ones and posts them to Bugly.
 */
package app.widget;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

// Reports caught exceptions (Bugly) and logs uncaught ones.
public final class CrashReporter {
    private static final String TAG = "CrashReporter";

    public static void init() {
        // The earlier default handler is captured so it can be chained.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "uncaught in " + thread.getName(), e);
            // Chaining keeps the platform's own handling, such as ending the process, after the
            // log.
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static void report(Throwable e) {
        Log.e(TAG, "caught", e);
        CrashReport.postCatchedException(e);
    }
}
