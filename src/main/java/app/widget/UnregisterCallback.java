/*
 * Handles the answer to the account-deletion request. In both cases the activity's dialog is
 * dismissed and a toast is shown. On success the local session is also cleared and the screen
 * closed.
 */
package app.widget;

import com.dl.zuimei.desk.icon.setting.ui.UnRegisterAccountActivity;

public class UnregisterCallback implements RequestCallback {
    public final UnRegisterAccountActivity activity;

    public UnregisterCallback(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissDialog();
        UserSession.clear();
        ToastHelper.showToast(StringHelper.decode(""));
        activity.finish();
    }

    @Override
    public void onFailure(RequestError error) {
        activity.dismissDialog();
        ToastHelper.showToast(StringHelper.decode(""));
    }
}
