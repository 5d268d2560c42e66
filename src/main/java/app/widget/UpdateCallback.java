/*
 * Handles the answer to the update check for the Me page. It first closes the loading dialog. It
 * then offers UpdateDialog when the server's version code is newer, and otherwise shows a toast
 * unless the check is silent.
 */
package app.widget;

import android.app.Activity;

import com.dl.zuimei.desk.icon.bean.UpdateInfoBean;
import com.dl.zuimei.desk.icon.setting.ui.MeFragNew;

public class UpdateCallback implements RequestCallback {
    public final MeFragNew fragment;
    public boolean silent;

    public UpdateCallback(MeFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        LoadingDialogManager.DialogHolder.INSTANCE.dismissDelayed();
        Activity activity = fragment.getActivity();
        // Stops here when the fragment has no activity or the activity is closing; the loading
        // dialog was already dismissed.
        if (activity == null || activity.isFinishing()) return;
        UpdateInfoBean info = (UpdateInfoBean) result;
        if (info.getVersionCode() > AppUtils.getVersionCode(activity)) {
            new UpdateDialog(activity, info).show();
        } else if (!silent) {
            ToastHelper.showToast(StringHelper.decode(""));
        }
    }

    @Override
    public void onFailure(RequestError error) {
        LoadingDialogManager.DialogHolder.INSTANCE.dismissDelayed();
        if (!silent) ToastHelper.showToast(StringHelper.decode(""));
    }
}
