/*
 * Static reads and writes to one private SharedPreferences file, driven by a static Context. Each
 * read returns the caller's default when the stored value has another type, so a type mismatch
 * never propagates.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

// SharedPreferences of the ad counters and flags (a value of another type under a key reads as the default).
public final class PrefStore {
    /**
     * This must be assigned before any read or write; while it is null, every call fails with a
     * NullPointerException inside prefs().
     */
    public static Context context;
    public static final String prefsName = "ad_prefs";

    /**
     * The file is looked up again on each call, so there is no cached handle to go stale if
     * context changes.
     */
    private static SharedPreferences prefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            return prefs().getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static String getString(String key, String defValue) {
        try {
            return prefs().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
