/*
 * Reads the "CHANNEL" meta-data string from the app's own manifest entry. It returns "" when there
 * is no meta-data bundle, the key is absent, or the package lookup fails.
 */
package app.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

// The distribution channel, from the manifest meta-data "CHANNEL" (blank when none).
public final class ChannelUtils {
    public static String channel() {
        Context context = AppContext2.instance.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
