package app.widget;

import android.app.Activity;

import com.dl.zuimei.desk.icon.ui.view.widget.module.BackGroundView;

// Result of a photo-permission request: once granted, opens the gallery for the waiting request code.
public class PermissionCallback {
    public final Activity activity;
    public final int requestCode;

    public PermissionCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public PermissionCallback(BackGroundView view) {
        this((Activity) view.getCtx(), 275);
    }

    public void onGranted() {
        AppUtils.requestImagePick(activity, requestCode);
    }

    public void onDenied() {
    }
}
