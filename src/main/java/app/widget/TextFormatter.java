/*
 * Trims text and tests prefixes; isValidUrl only checks that s begins with prefix.
 */
package app.widget;

public final class TextFormatter {
    public static CharSequence trim(String s) {
        return s.trim();
    }

    public static boolean matches(String s, String prefix, boolean ignoreCase, int mask) {
        return s != null && s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean isValidUrl(String s, String prefix, boolean ignoreCase, int mask) {
        return matches(s, prefix, ignoreCase, mask);
    }
}
