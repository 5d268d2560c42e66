/*
 * Copies an InitConfig's version name, channel and host into the private stats_sdk preferences
 * file; apply writes in the background and overwrites earlier values.
 */
package app.widget.core;

import android.content.Context;

// Keeps the stats SDK's settings.
public final class SdkConfigStore {
    public static void save(Context context, InitConfig config) {
        context.getSharedPreferences("stats_sdk", Context.MODE_PRIVATE).edit()
                .putString("version", config.versionName)
                .putString("channel", config.channel)
                .putString("host", config.host)
                .apply();
    }
}
