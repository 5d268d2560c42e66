/*
 * Shows a two-button tips dialog with custom titles and labels. Left and right clicks map to a
 * Callback's onNegative and onPositive. The second overload adapts ConfirmDialog.Callback by
 * mapping negative to onCancel and positive to onConfirm.
 */
package app.widget;

import android.app.Activity;

public final class DialogHelper {
    public interface Callback {
        void onNegative();

        void onPositive();
    }

    public static void show(Activity activity, String title, String content, String left, String right, Callback callback) {
        // The callback is referenced inside the listener, so it must be non-null by the time a
        // button is clicked.
        CommonTipsDialog dialog = CommonTipsDialog.showTips(activity, title, content, new CommonTipsDialog.TipsListener() {
            @Override
            public void onLeftClick() {
                callback.onNegative();
            }

            @Override
            public void onRightClick() {
                callback.onPositive();
            }
        });
        // Buttons are relabelled after the dialog is created, replacing the default texts with
        // left and right.
        dialog.updateButtons(left, right, false);
    }

    public static void show(Activity activity, String title, String content, String left, String right, ConfirmDialog.Callback callback) {
        show(activity, title, content, left, right, new Callback() {
            @Override
            public void onNegative() {
                callback.onCancel();
            }

            @Override
            public void onPositive() {
                callback.onConfirm();
            }
        });
    }
}
