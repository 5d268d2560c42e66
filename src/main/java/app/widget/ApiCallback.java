package app.widget;

// A request callback whose failure comes as an ApiError.
public abstract class ApiCallback implements RequestCallback {
    public abstract void onError(ApiError error);

    @Override
    public void onFailure(RequestError error) {
        onError(new ApiError(error == null ? null : error.message));
    }

    @Override
    public void onFailure(String message) {
        onError(new ApiError(message));
    }
}
