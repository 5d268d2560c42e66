/*
 * Two-button confirm dialog built on CommonTipsDialog.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

// Two-button confirm dialog; the confirm button asks its listener.
public class ConfirmDialog extends CommonTipsDialog {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public interface DialogListener {
        /**
         * Both defaults return true, so a listener only needs to override what it changes.
         */
        default boolean onConfirm() {
            return true;
        }

        default boolean canDismiss() {
            return true;
        }
    }

    public final TextView cancelBtn;
    public final TextView cancelView;
    public DialogListener dialogListener;

    public ConfirmDialog(Context context) {
        super(context);
        // Both fields refer to the same left button view.
        cancelBtn = leftButton;
        cancelView = leftButton;
        // The right button hands off to dialogListener, which may be null. The left button does
        // nothing here.
        listener = new TipsListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                if (dialogListener != null) dialogListener.onConfirm();
            }
        };
    }

    /**
     * The listener is attached before showing, so a click can never reach a dialog that has no
     * listener.
     */
    public static ConfirmDialog show(Activity activity, DialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.dialogListener = listener;
        // Nothing is shown for a finishing activity, but the dialog is still returned. Callers
        // cannot tell from the result whether it appeared.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static ConfirmDialog confirm(Activity activity, DialogListener listener) {
        return show(activity, listener);
    }
}
