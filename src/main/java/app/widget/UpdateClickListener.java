package app.widget;

import android.text.TextUtils;
import android.view.View;

public class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog wrapper;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UpdateDialog wrapper = this.wrapper;
        String newApkUrl = wrapper.updateInfo.getNewApkUrl();
        if (TextUtils.isEmpty(newApkUrl)) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
            wrapper.dismiss();
            return;
        }
        wrapper.startDownload(newApkUrl);
    }

    public UpdateClickListener(UpdateDialog wrapper) {
        this.wrapper = wrapper;
    }
}
