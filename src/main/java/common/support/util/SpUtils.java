/*
 * Each call opens the private widget_settings preferences and reads or writes one key. Writes use
 * apply, so they reach disk in the background while later reads in the same process already see
 * them. dir returns the widget_images folder under the app's files directory, creating it first if
 * needed.
 */
package common.support.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import app.widget.AppContext2;

// SharedPreferences (and image folder) of the widget settings.
public final class SpUtils {
    private static SharedPreferences prefs() {
        return AppContext2.instance.getContext().getSharedPreferences("widget_settings", Context.MODE_PRIVATE);
    }

    public static String dir() {
        File dir = new File(AppContext2.instance.getContext().getFilesDir(), "widget_images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getSting(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
