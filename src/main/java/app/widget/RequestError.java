/*
 * A request failure that holds only its message, which is fixed at construction.
 */
package app.widget;

public class RequestError {
    public final String message;

    public RequestError(String message) {
        this.message = message;
    }
}
