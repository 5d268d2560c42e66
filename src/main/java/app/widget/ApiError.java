package app.widget;

// Why a request failed.
public class ApiError extends RequestError {
    public ApiError(String message) {
        super(message);
    }
}
