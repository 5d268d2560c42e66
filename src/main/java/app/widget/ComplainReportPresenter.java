/*
 * Drives a complaint-report screen. It keeps up to three image paths in numbered slots 1 to 3,
 * opens a preview or the image picker for a slot, and uploads compressed images and a JSON summary
 * of the report through CosXmlService. Both upload keys include the current user id and
 * commitTime, so commitTime must be set before uploadImage or commitReport runs. Image upload
 * results go to the caller's TaskListener. commitReport handles its own result: it dismisses the
 * loading dialog, shows a toast and, on success, finishes the activity.
 */
package app.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.zuimei.desk.icon.setting.bean.ComplainReportCommitInfo;
import com.dl.zuimei.desk.icon.setting.bean.ComplainReportListBean;
import com.dl.zuimei.desk.icon.setting.ui.ImagePreviewActivity;
import com.sdk.globals.payment.bean.UserInfo;

public class ComplainReportPresenter extends Presenter<ComplainReportView> {
    /**
     * This one value goes into every image key and is also copied into the commit info, which ties
     * together the images and the report JSON of one submission.
     */
    public String commitTime;
    public ComplainReportListBean.ComplainReportDetailBean reportDetail;
    public long lastCommitTime;

    /**
     * 图片1路径
     */
    public String imagePath1;
    /**
     * 图片2路径
     */
    public String imagePath2;
    /**
     * 图片3路径
     */
    public String imagePath3;
    /**
     * Directory segment that commitReport places inside the report JSON key, so it must be
     * assigned before committing.
     */
    public String ossDirectory;
    public ComplainReportCommitInfo commitInfo;

    /**
     * Bound to the main looper so the delayed success toast and the activity finish run on the UI
     * thread, whatever thread the upload callback arrives on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ComplainReportPresenter(ComplainReportView view) {
        super(view);
    }

    /**
     * Maps slot numbers 1 to 3 to their fields. Any other number yields null, so callers may pass
     * unchecked positions.
     */
    public String getImagePath(int position) {
        switch (position) {
            case 1:
                return imagePath1;
            case 2:
                return imagePath2;
            case 3:
                return imagePath3;
            default:
                return null;
        }
    }

    /**
     * Copies the path from slot end into slot start and clears slot end, so the previous value of
     * start is overwritten. Example: with start 2 and end 3, and slot 3 holding p, slot 2 becomes
     * p and slot 3 becomes null.
     */
    public void swapImagePaths(int start, int end) {
        String path = getImagePath(end);
        setImagePath(end, null);
        setImagePath(start, path);
    }

    /**
     * Positions outside 1 to 3 are ignored.
     */
    public void setImagePath(int position, String imagePath) {
        switch (position) {
            case 1:
                imagePath1 = imagePath;
                break;
            case 2:
                this.imagePath2 = imagePath;
                break;
            case 3:
                imagePath3 = imagePath;
                break;
            default:
                break;
        }
    }

    /**
     * Without the permission, a tips dialog is shown whose right button requests it, and nothing
     * is previewed or picked. With the permission, a slot holding a non-empty path opens
     * ImagePreviewActivity for that path.
     */
    public void previewImage(int position){
        Activity activity=getActivity();
        int result =
                ContextCompat.checkSelfPermission(
                        activity,
                    StringHelper.decode(""));
        boolean hasPermission = result == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            CommonTipsDialog.showTips(activity, StringHelper.decode(""),
                    StringHelper.decode(""),
                    new CommonTipsDialog.TipsListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            SdkHelper.requestPermission(getActivity(),
                                    StringHelper.decode(""),
                                    StringHelper.decode(""),
                                    null);
                        }
                    });
            // Returning here means the user has to tap the slot again after granting the
            // permission.
            return;
        }
        switch (position) {
            case 1:
                if (!TextUtils.isEmpty(imagePath1)) {
                    ImagePreviewActivity.start(getContext(), imagePath1);
                    return;
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(imagePath2)) {
                    ImagePreviewActivity.start(getContext(), imagePath2);
                    return;
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(imagePath3)) {
                    ImagePreviewActivity.start(getContext(), imagePath3);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached for empty slots and for positions outside 1 to 3; the position is passed along
        // with the pick request.
        AppUtils.requestImagePick(getActivity(), position);
    }

    /**
     * Throws IllegalArgumentException when no CosXmlService exists. The image is compressed first.
     * If the compressed path is empty, the method shows an error toast and calls callback.onFail
     * with three nulls, so callbacks must accept null arguments. Otherwise the key joins the user
     * id, commitTime and index, so each slot of one submission gets its own object.
     */
    public final void uploadImage(String sourcePath, int index, TaskListener callback) {
        final CosXmlService cosXmlService = CosServiceFactory.Holder.INSTANCE.getService();
        if (cosXmlService == null) {
            throw new IllegalArgumentException("CosXmlService is null");
        }
        String imagePath = AppUtils.compressImage(getContext(), sourcePath);
        final String bucket = StringHelper.decode("");
        final String key = StringHelper.decode("") + getCurrentUserId() + StringHelper.decode("") + commitTime + StringHelper.decode("") + index + StringHelper.decode("");
        Logger3.debug(StringHelper.decode("") + imagePath1 + StringHelper.decode("") + imagePath);

        if (TextUtils.isEmpty(imagePath)) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
            callback.onFail(null, null, null);
            return;
        }

        //上传文件
        CosUploadTask cosUploadTask = new CosUploadTask(
                cosXmlService, null,
                bucket, key, imagePath, null
        );

        // Files above 2 MiB (2097152 bytes) go up in 1 MiB (1048576 byte) slices, so a 5 MiB image
        // splits into about five parts.
        cosUploadTask.multipartThreshold = 2097152L;
        cosUploadTask.sliceSize = 1048576L;

        cosUploadTask.prepare();
        cosUploadTask.progressListener = UploadProgressListener.INSTANCE;

        // The caller's listener gets the upload outcome; listeners are attached only after prepare
        // has run.
        cosUploadTask.setTaskListener(callback);
        cosUploadTask.stateListener = EmptyCallback.INSTANCE;

        Logger.getInstance().log(cosUploadTask,
                cosUploadTask.taskId,
                null, null,
                4);
    }

    /**
     * 提交举报
     *
     * @param commitInfo 实体类
     */
    public final void commitReport(ComplainReportCommitInfo commitInfo) {
        // commitTime is stamped into the info before serialization, so the JSON carries the same
        // value used in the image keys.
        commitInfo.setCommitTime(commitTime);
        String jsonStr = AppUtils.toJson(commitInfo);
        // The JSON is written to a temp file because the upload task takes a file path, not a
        // string.
        String tempFilePath = FileUtils.writeTempFile(jsonStr);
        final CosXmlService cosXmlService = CosServiceFactory.Holder.INSTANCE.getService();
        if (cosXmlService == null) {
            throw new IllegalArgumentException("CosXmlService is null");
        }
        String bucket = StringHelper.decode("");

        String infoPath = StringHelper.decode("") + ossDirectory + StringHelper.decode("");
        // A login type other than 0 picks a different prefix around ossDirectory; both variants
        // then append the user id and commitTime.
        String infoPathInfo = (UserSession.getLoginType() != 0
                ? StringHelper.decode("") + ossDirectory + StringHelper.decode("")
                : infoPath)
                + getCurrentUserId() +
                StringHelper.decode("") + commitTime +
                StringHelper.decode("");
        Logger3.debug(StringHelper.decode("") + tempFilePath + StringHelper.decode("") + jsonStr);
        //上传文件
        CosUploadTask cosUploadTask = new CosUploadTask(
                cosXmlService, null,
                bucket, infoPathInfo, tempFilePath, null
        );

        cosUploadTask.multipartThreshold = 2097152L;
        cosUploadTask.sliceSize = 1048576L;

        cosUploadTask.prepare();
        cosUploadTask.progressListener = NoopProgressListener.INSTANCE;
        cosUploadTask.setTaskListener(new TaskListener() {
            @Override
            public void onSuccess(TaskResult result, ResponseHandler response) {
                LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
                mainHandler.postDelayed(() -> {
                    ToastHelper.showErrorToast(StringHelper.decode(""));
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }, 500);

            }

            @Override
            public void onFail(TaskResult result,
                                     NetworkException exception,
                                     ServerException serviceException) {
                // Failure dismisses the dialog, logs both exceptions and shows a toast, and the
                // activity stays open.
                LoadingDialogManager.DialogHolder.INSTANCE.dismiss();
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                Logger3.debug(StringHelper.decode("") + exception + StringHelper.decode("") + serviceException);
                ToastHelper.showErrorToast(StringHelper.decode(""));
            }
        });
    }

    /**
     * Returns a fixed decoded string when no user info exists, so upload keys can still be built.
     */
    public final String getCurrentUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return StringHelper.decode("");
        }
        return userInfo.getUserId();
    }
}
