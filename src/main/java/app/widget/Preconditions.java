/*
 * Static null and equality checks. Every named check goes through one private helper that throws a
 * NullPointerException carrying the given name, and the remaining methods throw without checking
 * anything.
 */
package app.widget;

// Null checks in the manner of the Kotlin intrinsics.
public final class Preconditions {
    /**
     * Null-safe equality: two nulls are equal, and a null against a non-null is not; otherwise
     * a.equals(b) decides, so areEqual("x", "x") is true and areEqual(null, "x") is false.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The message is built from the name, so check(null, "view") throws "view must not be null"; a
     * non-null value returns with no effect.
     */
    private static void check(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /**
     * Without a name the message uses "value".
     */
    public static void checkNotNull(Object value) {
        check(value, "value");
    }

    public static void checkNotNull(Object value, String name) {
        check(value, name);
    }

    /**
     * This method and each of the named variants below behave the same as checkNotNull(value,
     * name); they differ only in name.
     */
    public static void checkArgumentNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkExpressionNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        check(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        check(value, name);
    }

    public static void checkParameter(Object value, String name) {
        check(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        check(value, name);
    }

    public static void requireNonNull(Object value, String name) {
        check(value, name);
    }

    public static void requireNotNull(Object value, String name) {
        check(value, name);
    }

    /**
     * Throws every time it is called; it performs no check of its own, so callers invoke it only
     * after finding the property unset.
     */
    public static void checkInitialized() {
        throw new IllegalStateException("lateinit property has not been initialized");
    }

    /**
     * Throws IllegalStateException with no message whenever it is called.
     */
    public static void fail() {
        throw new IllegalStateException();
    }

    /**
     * Throws a NullPointerException with no message whenever it is called.
     */
    public static void throwNpe() {
        throw new NullPointerException();
    }
}
