package app.widget;

// The cloud storage answered a request with an error.
public class ServerException extends Exception {
    public int statusCode;

    public ServerException(String message) {
        super(message);
    }
}
