package app.widget;

/**
 * A system service or view was null where the code casts it.
 */
public class NullCastException extends RuntimeException {
    public NullCastException(String message) {
        super(message);
    }
}
