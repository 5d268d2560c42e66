/*
 * Starts the APK download for the update dialog's new version. When no URL is available, it shows
 * an error toast and closes the dialog instead. The dialog stays open once a download starts.
 */
package app.widget;

import android.text.TextUtils;
import android.view.View;

public class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    @Override
    public void onClick(View view) {
        String newApkUrl = dialog.updateInfo.getNewApkUrl();
        if (TextUtils.isEmpty(newApkUrl)) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
            dialog.dismiss();
            return;
        }
        dialog.startDownload(newApkUrl);
    }

    public UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }
}
