package app.widget;

import android.util.Log;

// Reports a caught exception to the log.
public final class Reporter {

    public static void report(Exception e) {
        Logger3.warn(StringHelper.decode(""), Log.getStackTraceString(e));
    }
}
