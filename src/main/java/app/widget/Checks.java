/*
 * Throws NullPointerException with the message "<name> must not be null" when a value is null. The
 * four public checks behave the same way and differ only in name. throwNpe throws without a
 * message.
 */
package app.widget;

// Null checks in the manner of the Kotlin intrinsics.
public final class Checks {
    private static void check(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        check(value, name);
    }

    public static void verify(Object value, String name) {
        check(value, name);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
