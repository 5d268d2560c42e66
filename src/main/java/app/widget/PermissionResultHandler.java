/*
 * Dismisses the loading dialog before anything else, even when there is no callback.
 */
package app.widget;

import android.app.Activity;

import java.util.List;

/**
 * Ends a one-permission request: closes the waiting dialog and tells the callback.
 */
public class PermissionResultHandler implements PermissionRequest.Handler {
    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionResultHandler(PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> granted, List<String> denied) {
        SdkHelper.dismissLoadingDialog();
        if (callback == null) return;
        // Any denied permission leads to onDenied, even if the others were granted.
        if (denied.isEmpty()) callback.onGranted();
        else callback.onDenied();
    }
}
