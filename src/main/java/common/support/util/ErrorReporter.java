/*
 * Reports an exception by writing it, with its stack trace, to the warning log.
 */
package common.support.util;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Exception e) {
        Log.w("ErrorReporter", e);
    }
}
