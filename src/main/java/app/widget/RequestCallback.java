/*
 * Receives a request's result; the string form of onFailure wraps the message in a RequestError
 * and calls the other onFailure.
 */
package app.widget;

public interface RequestCallback {
    void onSuccess(Object result);

    void onFailure(RequestError error);

    default void onFailure(String message) {
        onFailure(new RequestError(message));
    }
}
