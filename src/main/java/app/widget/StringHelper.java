/*
 * The string helpers return their argument unchanged. formatSeconds writes a count of seconds as
 * hours:minutes:seconds.
 */
package app.widget;

import java.util.Locale;

// Hidden-string helper: the literals stay as written (no decoding).
public final class StringHelper {
    public static String decode(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String formatSeconds(long seconds) {
        // Example: 3725 seconds gives "01:02:05". Hours do not wrap, so 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
