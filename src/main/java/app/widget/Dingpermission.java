/*
 * Static entry point that passes a permission request, with its dialog title, content and denied
 * tip, unchanged to PermissionRequester.
 */
package app.widget;

import android.content.Context;

public final class Dingpermission {
    public static void request(Context context, String permission, String title, String content, String deniedTip,
                               PermissionCallback callback) {
        PermissionRequester.request(context, permission, title, content, deniedTip, callback);
    }
}
