/*
 * Holds a single value; the response passed to the constructor is not kept.
 */
package app.widget;

public final class ResponseWrapper<T> {
    public final T value;

    public ResponseWrapper(HttpResponse<T> response, T value) {
        this.value = value;
    }
}
