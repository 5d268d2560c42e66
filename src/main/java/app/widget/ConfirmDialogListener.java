/*
 * Handles the account-unregister confirm. The positive button starts unregistration through
 * UnRegisterAccountActivity.requestUnregister, and the negative button does nothing.
 */
package app.widget;

import com.dl.zuimei.desk.icon.setting.ui.UnRegisterAccountActivity;

public class ConfirmDialogListener implements DialogHelper.Callback {
    public final UnRegisterAccountActivity activity;

    public ConfirmDialogListener(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        UnRegisterAccountActivity.requestUnregister(activity);
    }
}
