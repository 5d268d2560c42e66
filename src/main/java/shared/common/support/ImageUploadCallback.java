/*
 * Chains up to three image uploads for a complaint report and then submits it. Each success stores
 * the returned key in the next image slot of the presenter's commitInfo, then either starts the
 * next upload with this same callback or commits the report. The index field carries the position
 * across calls, so one instance must serve the whole chain.
 */
package shared.common.support;

import android.text.TextUtils;

import app.widget.ComplainReportPresenter;
import app.widget.LoadingDialogManager;
import app.widget.NetworkException;
import app.widget.ResponseHandler;
import app.widget.ServerException;
import app.widget.StringHelper;
import app.widget.TaskListener;
import app.widget.TaskResult;
import app.widget.ToastHelper;

public class ImageUploadCallback implements TaskListener {
    public final ComplainReportPresenter presenter;
    public int index = 1;

    public ImageUploadCallback(ComplainReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TaskResult result, ResponseHandler response) {
        String key = result.key;
        // Index 1 and index 2 fill the first and second slots; any higher index fills the third.
        if (index == 1) presenter.commitInfo.setFirstImageAccessUrl(key);
        else if (index == 2) presenter.commitInfo.setSecondImageAccessUrl(key);
        else presenter.commitInfo.setThirdImageAccessUrl(key);
        index++;
        String next = presenter.getImagePath(index);
        // Trace: after the first success index is 2. If image 2's path is empty, the report is
        // committed with one URL; otherwise image 2 uploads. After a third success index is 4 and
        // the report is committed.
        if (index <= 3 && !TextUtils.isEmpty(next)) {
            presenter.uploadImage(next, index, this);
        } else {
            presenter.commitReport(presenter.commitInfo);
        }
    }

    @Override
    public void onFail(TaskResult result, NetworkException exception, ServerException serviceException) {
        // A failure dismisses the loading dialog and shows an error toast, and the report is not
        // committed.
        LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
        ToastHelper.showErrorToast(StringHelper.decode(""));
    }
}
