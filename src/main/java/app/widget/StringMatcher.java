package app.widget;

/**
 * Whether text contains other (mask bit 2: ignoreCase left at its default, false).
 */
public final class StringMatcher {
    public static boolean matches(String text, String other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return ignoreCase ? text.toLowerCase().contains(other.toLowerCase()) : text.contains(other);
    }
}
