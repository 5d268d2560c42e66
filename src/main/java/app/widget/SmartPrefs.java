/*
 * Reads and writes one typed value in a private SharedPreferences file named by the caller. The
 * Java type of the default or of the value picks the getter or putter, with String as the
 * fallback.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

// Typed read/write of one value in a named SharedPreferences file.
public final class SmartPrefs {
    public static final class Holder {
        /**
         * Created on first access to Holder, and created only once.
         */
        public static final SmartPrefs instance = new SmartPrefs();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Context context, String name, String key, T defValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Object value;
        try {
            // Any other default, null included, reads as a String whose default is
            // String.valueOf(defValue), and that String is returned as T.
            if (defValue instanceof Integer) value = prefs.getInt(key, (Integer) defValue);
            else if (defValue instanceof Boolean) value = prefs.getBoolean(key, (Boolean) defValue);
            else if (defValue instanceof Long) value = prefs.getLong(key, (Long) defValue);
            else if (defValue instanceof Float) value = prefs.getFloat(key, (Float) defValue);
            else value = prefs.getString(key, defValue == null ? null : String.valueOf(defValue));
        } catch (ClassCastException e) {
            return defValue; // another type is stored under the key
        }
        // An unchecked cast; the type of the returned value follows the getter that was used.
        return (T) value;
    }

    public void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        // The putter is picked from the value's runtime type; other types are stored as their
        // String.valueOf text.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        // apply() makes the value visible in memory at once and writes it to disk in the
        // background.
        editor.apply();
    }
}
