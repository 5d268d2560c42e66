package app.widget;

// Result of a background job: a value, or the error.
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(AdException error);
}
