/*
 * Static pass-through to the app.widget permission requester, with the same arguments in the same
 * order.
 */
package app.widget.support;

import android.content.Context;

import app.widget.PermissionCallback;

public final class PermissionRequester {
    public static void requestPermission(Context context, String permission, String title, String content,
                                         String deniedTip, PermissionCallback callback) {
        app.widget.PermissionRequester.request(context, permission, title, content, deniedTip, callback);
    }
}
