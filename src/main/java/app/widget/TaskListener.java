package app.widget;

// Outcome of a cloud-storage upload (CosUploadTask).
public interface TaskListener {
    void onSuccess(TaskResult result, ResponseHandler response);

    void onFail(TaskResult result, NetworkException exception, ServerException serviceException);
}
