/*
 * Stores install facts in the private "app_stats" preferences. init must run before
 * saveInstallDate, which otherwise hits a null prefs.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

// Install facts: the first day the app ran.
public final class AppStats {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_stats", Context.MODE_PRIVATE);
    }

    public static void saveInstallDate(String date) {
        // The first date saved is kept; later calls never overwrite it.
        if (!prefs.contains("install_date")) prefs.edit().putString("install_date", date).apply();
    }
}
