package app.widget;

// A cloud-storage request that did not reach the server or was refused on the client side.
public class NetworkException extends Exception {
    public final int errorCode;

    public NetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
