package app.widget;

// Passes the outcome of uploading content under key on to a ResultCallback: the key, or the error.
public class CosUploadCallback implements TaskListener {
    public final ResultCallback<String> callback;
    public final String key;
    public final String content;

    public CosUploadCallback(ResultCallback<String> callback, String key, String content) {
        this.callback = callback;
        this.key = key;
        this.content = content;
    }

    @Override
    public void onSuccess(TaskResult result, ResponseHandler response) {
        if (callback != null) callback.onSuccess(key);
    }

    @Override
    public void onFail(TaskResult result, NetworkException exception, ServerException serviceException) {
        Exception e = exception != null ? exception : serviceException;
        if (callback != null) callback.onError(new AdException(-301, String.valueOf(e)));
    }
}
