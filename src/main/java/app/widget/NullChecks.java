/*
 * Every public check calls check, so each throws the same NullPointerException, "<name> must not
 * be null". checkNotNull passes the name "value".
 */
package app.widget;

// Null checks in the manner of the Kotlin intrinsics.
public final class NullChecks {
    private static void check(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNull(Object value) {
        check(value, "value");
    }

    public static void checkParameter(Object value, String name) {
        check(value, name);
    }

    public static void checkValue(Object value, String name) {
        check(value, name);
    }

    public static void requireParameter(Object value, String name) {
        check(value, name);
    }

    public static void requireValue(Object value, String name) {
        check(value, name);
    }

    /**
     * Always throws an IllegalStateException that names the property; it never returns.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
