package app.widget;

public final class ResponseWrapper<T> {
    public final T value;

    public ResponseWrapper(HttpResponse<T> response, T value) {
        // Status, message and headers are read but not kept
        response.getCode();
        response.getMessage();
        response.rawResponse.headers().toMultimap();
        this.value = value;
    }
}
