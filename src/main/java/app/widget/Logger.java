/*
 * Static helpers log at debug, info or warn under tag Logger or a given tag. The singleton's log
 * prints a task line at a caller-chosen priority.
 */
package app.widget;

import android.util.Log;

// Debug log over android.util.Log (also the COS task log).
public final class Logger {
    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void log(Object task, Object request, Exception error, Object result, int priority) {
        // Joins task, result and the error's stack trace; priority is a Log level such as
        // Log.WARN.
        Log.println(priority, TAG, task + " " + result + " " + Log.getStackTraceString(error));
    }
}
