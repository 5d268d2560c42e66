package app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

public class LoadingDialogManager {

    public LoadingDialog dialog;

    public boolean loadingVisible = false;
    public Handler handler = new Handler();

    public static class DialogHolder {

        @SuppressLint("StaticFieldLeak")
        public static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    }

    public static class Holder {
        public static final LoadingDialogManager INSTANCE = DialogHolder.INSTANCE;
        public static final LoadingDialogManager instance = INSTANCE;
    }

    public void showDelayed(final Activity activity, final boolean visible, final String message) {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        applyDialog(LoadingDialogManager.this, activity, visible, message);
                    } catch (Exception ignore) {
                    }
                }
            }, 100);
        } catch (Exception ignore) {
        }
    }

    public void show(Activity activity, boolean visible, String message) {
        handler.removeCallbacksAndMessages(null);
        try {
            applyDialog(this, activity, visible, message);
        } catch (Exception ignore) {
        }
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignore) {
        }
        dialog = null;
    }

    public void dismissDelayed() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception ignore) {
                    }
                }
            }, 500);
        } catch (Exception ignore) {
        }
    }

    public static void applyDialog(LoadingDialogManager manager, Activity activity, boolean visible, String message) {
        if (activity != null && !activity.isFinishing()) {
            if (manager.loadingVisible != visible) {
                if (manager.dialog != null && manager.dialog.isShowing()) {
                    manager.dialog.dismiss();
                }
                manager.loadingVisible = visible;
            } else {
                if (manager.dialog == null || !TextUtils.isEmpty(message)) {
                    if (manager.dialog != null && manager.dialog.isShowing()) {
                        manager.dialog.dismiss();
                    }
                    manager.dialog = LoadingDialog.show(activity, message);
                }

                if (manager.dialog.isShowing()) {
                    return;
                }
            }

            manager.dialog = LoadingDialog.show(activity, message);
        }
    }
}
