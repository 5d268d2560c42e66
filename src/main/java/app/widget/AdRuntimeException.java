package app.widget;

/**
 * An ad engine step met a state it cannot go on from.
 */
public class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(String message) {
        super(message);
    }
}
