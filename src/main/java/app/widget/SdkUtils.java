/*
 * Static helpers built on the app context. They store and read SDK values in the "sdk_prefs" file,
 * read the device id from system settings, check permissions and login state, and set up a list's
 * load-more footer.
 */
package app.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.widget.core.InitCallback;

// Device id / token and SDK flags in prefs, permission checks, list footers.
public final class SdkUtils {
    private static Context context() {
        return AppContext2.instance.getContext();
    }

    public static void putPrefValue(String key, Object value) {
        // The stored type follows the value's runtime type, as chosen by SmartPrefs.put.
        SmartPrefs.Holder.instance.put(context(), "sdk_prefs", key, value);
    }

    public static boolean getBooleanFlag(String key) {
        // The false default makes SmartPrefs read the value with getBoolean, and a value stored as
        // another type reads as false.
        return SmartPrefs.Holder.instance.get(context(), "sdk_prefs", key, false);
    }

    public static String getDeviceToken() {
        // Returns an empty string when no token has been stored.
        return SmartPrefs.Holder.instance.get(context(), "sdk_prefs", "device_token", "");
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, so it is mapped to an empty string and callers never get null.
        return id == null ? "" : id;
    }

    public static boolean hasPermission(String permission) {
        // True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLoggedIn() {
        return UserSession.current() != null;
    }

    // The device id is read when it is needed (getDeviceId), so the start-up init goes straight on.
    public static void checkAndInit(InitCallback callback) {
        // The callback runs synchronously, on the caller's thread, before this method returns.
        callback.onResult(true);
    }

    public static void initLoadMoreFooter(SwipeRecyclerView recyclerView, SwipeRecyclerView.LoadMoreListener listener) {
        // The default footer is installed before the listener, so the listener has a footer to
        // drive.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(listener);
    }
}
