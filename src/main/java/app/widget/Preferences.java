/*
 * Two kinds of preference access. The instance methods forward to SmartPrefs with a caller-chosen
 * file, and the static boolean methods use a fixed file with keys prefixed by an account string.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    /**
     * The instance is created when PreferencesHolder is first touched, and the JVM's class
     * initialisation makes that happen only once.
     */
    public static final class PreferencesHolder {
        public static final Preferences instance = new Preferences();
    }

    /**
     * The returned value's type follows defValue's type, as SmartPrefs.get chooses the getter from
     * it.
     */
    public Object getValue(Context context, String name, String key, Object defValue) {
        return SmartPrefs.Holder.instance.get(context, name, key, defValue);
    }

    public void putValue(Context context, String name, String key, Object value) {
        SmartPrefs.Holder.instance.put(context, name, key, value);
    }

    /**
     * The stored key is the account followed directly by the key with no separator, so account
     * "a1" and key "vip" read "a1vip".
     */
    public static boolean getBoolean(Context context, String account, String key, boolean defValue) {
        return prefs(context).getBoolean(account + key, defValue);
    }

    public static void putBoolean(Context context, String account, String key, boolean value) {
        prefs(context).edit().putBoolean(account + key, value).apply();
    }

    /**
     * This is a separate file from any name passed to getValue or putValue.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("account_prefs", Context.MODE_PRIVATE);
    }
}
