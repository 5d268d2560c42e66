/*
 * Both levels log under one mutable static tag, and String.valueOf makes a null message log as the
 * text null.
 */
package app.widget.core;

import android.util.Log;

// Stats-SDK log over android.util.Log.
public final class SdkLog {
    public static String tag = "Sdk";

    public static void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
