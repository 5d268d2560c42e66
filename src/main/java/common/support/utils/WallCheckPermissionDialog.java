/*
 * show opens a two-button tips dialog on the held activity and keeps it in dialog. The right
 * button forwards to listener.onAllow with that activity, and the left button does nothing here.
 */
package common.support.utils;

import android.app.Activity;

import app.widget.CommonTipsDialog;
import app.widget.StringHelper;

// Few apps were listed: asks the user to allow reading the installed-app list.
public class WallCheckPermissionDialog {
    public final Activity activity;
    public WallCheckPermissionListener listener;
    public CommonTipsDialog dialog;

    public WallCheckPermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        dialog = CommonTipsDialog.showTips(activity, StringHelper.decode(""), StringHelper.decode(""), new CommonTipsDialog.TipsListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // The listener must be assigned before the user taps; while it is null the tap has
                // no effect.
                if (listener != null) listener.onAllow(activity);
            }
        });
    }
}
