/*
 * Static helpers that share one private common_utils preferences file. Keys carry a one-letter
 * prefix per use: v and t for a cached value and its expiry, f for first-time flags, b for
 * booleans. The other helpers pass their calls to AppUtils; reportEvent calls
 * AppUtils.showInterstitialAd.
 */
package common.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.widget.AppContext2;
import app.widget.AppUtils;

// Small helpers of the app-picker and wallpaper-preview screens: a cache with expiry, flags, json.
public class CommonUtils {
    static SharedPreferences prefs() {
        return AppContext2.instance.getContext().getSharedPreferences("common_utils", Context.MODE_PRIVATE);
    }

    public static Bitmap encodeDrawable(Drawable drawable) {
        return AppUtils.drawableToBitmap(drawable);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return AppUtils.fromJson(json, cls);
    }

    public static String toJson(Object o) {
        return AppUtils.toJson(o);
    }

    // Value kept for the given seconds; after that the default comes back.
    public static void putCache(String key, String value, long seconds) {
        // The expiry is stored as an absolute time in milliseconds: 60 seconds saved at time T
        // gives T + 60000.
        prefs().edit().putString("v" + key, value).putLong("t" + key, System.currentTimeMillis() + seconds * 1000).apply();
    }

    public static String getCache(String key, String defValue) {
        // A key that was never cached has expiry 0, which is always in the past, so defValue comes
        // back.
        if (prefs().getLong("t" + key, 0L) < System.currentTimeMillis()) {
            return defValue;
        }
        return prefs().getString("v" + key, defValue);
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return AppUtils.hasPermissions(context, permissions);
    }

    public static boolean isFirstTime(String key) {
        // Returns true only on the first call for a key and stores false at once, so every later
        // call returns false.
        boolean first = prefs().getBoolean("f" + key, true);
        prefs().edit().putBoolean("f" + key, false).apply();
        return first;
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean("b" + key, value).apply();
    }

    public static void reportEvent(String feature, long waitSeconds) {
        AppUtils.showInterstitialAd(feature, waitSeconds);
    }
}
