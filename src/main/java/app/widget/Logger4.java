/*
 * Instance log writes debug lines tagged Sdk; the static enabled flag gates every instance
 * together.
 */
package app.widget;

import android.util.Log;

// SDK/OAID debug log over android.util.Log.
public final class Logger4 {
    public static boolean enabled = true;
    public static final Logger4 logger = new Logger4();

    public void log(String msg) {
        debug("Sdk", msg);
    }

    public void debug(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
