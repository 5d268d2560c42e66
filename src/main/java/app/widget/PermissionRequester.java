package app.widget;

import android.app.Activity;
import android.content.Context;

// Asks for a permission through the app's permission flow (SdkHelper) and reports to the callback.
public final class PermissionRequester {
    public static void request(Context context, String permission, String title, String content, String deniedTip,
                               PermissionCallback callback) {
        SdkHelper.requestPermission((Activity) context, title, permission, callback);
    }
}
