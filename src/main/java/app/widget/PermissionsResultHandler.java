package app.widget;

import android.app.Activity;

/**
 * Ends a several-permission request: granted only when every one is.
 */
public class PermissionsResultHandler extends PermissionResultHandler {
    public PermissionsResultHandler(PermissionCallback callback, Activity activity) {
        super(callback, activity);
    }
}
