/*
 * Chains the feedback picture uploads one slot at a time. After each success it stores the
 * uploaded key in the presenter's commitInfo, then moves to the next slot. When the next slot is
 * empty, or slot 3 is done, it calls commit. A failure stops the chain with no commit.
 */
package app.widget.common;

import android.text.TextUtils;

import app.widget.LoadingDialogManager;
import app.widget.NetworkException;
import app.widget.ResponseHandler;
import app.widget.ServerException;
import app.widget.StringHelper;
import app.widget.TaskListener;
import app.widget.TaskResult;
import app.widget.ToastHelper;

public class PicUploadCallback implements TaskListener {
    public final FeedBackPresenter presenter;
    /**
     * Must match the slot whose upload this listener is currently attached to; it starts at slot
     * 1.
     */
    public int index = 1;

    public PicUploadCallback(FeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TaskResult result, ResponseHandler response) {
        String key = result.key;
        // The last branch covers slot 3 and any higher index.
        if (index == 1) presenter.commitInfo.setFirstImageAccessUrl(key);
        else if (index == 2) presenter.commitInfo.setSecondImageAccessUrl(key);
        else presenter.commitInfo.setThirdImageAccessUrl(key);
        index++;
        String next = presenter.getPicPath(index);
        // For example, with slots 1 and 2 filled: slot 2 succeeds, index becomes 3, slot 3 is
        // empty, so commit runs.
        if (index <= 3 && !TextUtils.isEmpty(next)) {
            presenter.uploadPic(next, index, this);
        } else {
            presenter.commit(presenter.commitInfo);
        }
    }

    @Override
    public void onFail(TaskResult result, NetworkException exception, ServerException serviceException) {
        // Only the loading dialog and a toast remain; slots already uploaded are not rolled back.
        LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
        ToastHelper.showErrorToast(StringHelper.decode(""));
    }
}
