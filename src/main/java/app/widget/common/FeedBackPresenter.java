/*
 * Runs the feedback screen. The user picks up to three pictures, which are held in numbered slots
 * 1 to 3. Each picture is compressed and uploaded to object storage under a key built from the
 * user id and the commit date and time. The feedback info is then uploaded as JSON under the same
 * folder. commitDate and commitTime must be set before any upload, because every key and the
 * info's commit time are built from them. PicUploadCallback chains the picture uploads and then
 * calls commit.
 */
package app.widget.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dl.zuimei.desk.icon.setting.bean.FeedBackCommitInfo;
import com.sdk.globals.payment.bean.UserInfo;

import app.widget.AppUtils;
import app.widget.CosServiceFactory;
import app.widget.CosUploadTask;
import app.widget.CosXmlService;
import app.widget.Md5Util;
import app.widget.LoadingDialogManager;
import app.widget.NetworkException;
import app.widget.Presenter;
import app.widget.ResponseHandler;
import app.widget.ServerException;
import app.widget.StringHelper;
import app.widget.TaskListener;
import app.widget.TaskResult;
import app.widget.ToastHelper;
import app.widget.UserSession;

public class FeedBackPresenter extends Presenter<FeedBackView> {
    public final FeedBackView feedBackView;
    /**
     * Slot 1 of the three picture paths; a null or empty path means the slot is free.
     */
    public String firstPicPath;
    public String secondPicPath;
    public String thirdPicPath;
    public long lastCommitTime;
    /**
     * commitDate and commitTime are joined with no separator into the folder name. If either is
     * unset, Java string concatenation writes "null" into the key.
     */
    public String commitDate;
    public String commitTime;
    /**
     * Filled with the uploaded picture keys by PicUploadCallback before commit receives it.
     */
    public FeedBackCommitInfo commitInfo;
    /**
     * Posts to the main thread, so the delayed toast and the finish call run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FeedBackPresenter(FeedBackView view) {
        super(view);
        feedBackView = view;
    }

    public void pickPic(int index) {
        AppUtils.requestImagePick(getActivity(), index);
    }

    public String getPicPath(int index) {
        // Only indexes 1, 2 and 3 map to a slot; any other index gives null, which callers treat
        // as an empty slot.
        return index == 1 ? firstPicPath : index == 2 ? secondPicPath : index == 3 ? thirdPicPath : null;
    }

    void setPicPath(int index, String path) {
        if (index == 1) firstPicPath = path;
        else if (index == 2) secondPicPath = path;
        else if (index == 3) thirdPicPath = path;
    }

    /**
     * Copies the path from slot from into slot to and leaves from unchanged; an index outside 1 to
     * 3 reads null or writes nothing.
     */
    public void movePic(int to, int from) {
        setPicPath(to, getPicPath(from));
    }

    /**
     * Clears exactly one slot: the highest-numbered non-empty one at or above index. For example,
     * if slots 1 and 2 are filled, updateSlot(1) checks 3 (empty), then clears 2 and stops.
     */
    public void updateSlot(int index) {
        for (int i = 3; i >= index; i--) {
            if (!TextUtils.isEmpty(getPicPath(i))) {
                setPicPath(i, null);
                return;
            }
        }
    }

    public String getUserId() {
        UserInfo user = UserSession.getUserInfo();
        // Without a signed-in user, a fixed decoded value stands in for the id, so keys are still
        // built.
        return user == null ? StringHelper.decode("") : user.getUserId();
    }

    String picKey(int index) {
        // For example, user u1 and slot 2 give "feedback/u1/" + commitDate + commitTime + "/2".
        return "feedback/" + getUserId() + "/" + commitDate + commitTime + "/" + index;
    }

    public void uploadPic(String path, int index, TaskListener callback) {
        // The picture is compressed first, and the compressed copy is what gets uploaded.
        String imagePath = AppUtils.compressImage(getContext(), path);
        if (TextUtils.isEmpty(imagePath)) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
            // If compression fails, the listener's onFail runs with all-null arguments, so the
            // chain stops just as it does on a failed upload.
            callback.onFail(null, null, null);
            return;
        }
        upload(picKey(index), imagePath, callback);
    }

    public void commit(FeedBackCommitInfo info) {
        // The info records the same date and time string that names its folder.
        info.setCommitTime(commitDate + commitTime);
        // The info file uses the pictures' folder with the name "info", so all of one commit's
        // files sit together.
        String key = "feedback/" + getUserId() + "/" + commitDate + commitTime + "/info";
        // Md5Util.prepareFile is given the key and the info's JSON, and the path it returns is
        // what gets uploaded.
        upload(key, Md5Util.prepareFile(key, AppUtils.toJson(info)), new TaskListener() {
            @Override
            public void onSuccess(TaskResult result, ResponseHandler response) {
                LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
                // The toast and finish wait 500 ms on the main thread; finish is skipped if the
                // activity is gone or already finishing.
                mainHandler.postDelayed(() -> {
                    ToastHelper.showErrorToast(StringHelper.decode(""));
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }, 500);
            }

            @Override
            public void onFail(TaskResult result, NetworkException exception, ServerException serviceException) {
                LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
                ToastHelper.showErrorToast(StringHelper.decode(""));
            }
        });
    }

    void upload(String key, String filePath, TaskListener listener) {
        CosXmlService service = CosServiceFactory.Holder.INSTANCE.getService();
        // Every upload goes through the service from CosServiceFactory's single holder.
        CosUploadTask task = new CosUploadTask(service, null, StringHelper.decode(""), key, filePath, null);
        // 2097152 bytes is 2 MiB and 1048576 bytes is 1 MiB.
        task.multipartThreshold = 2097152L;
        task.sliceSize = 1048576L;
        task.prepare();
        task.setTaskListener(listener);
    }
}
