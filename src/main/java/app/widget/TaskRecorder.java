package app.widget;

import android.content.Context;

/**
 * Logs that a background ad task ran.
 */
public final class TaskRecorder {
    public static void record(String task, Context context) {
        Logger5.debug(task);
    }
}
