package app.widget;

// Lenient number parsing (0 when the text is not a number).
public final class NumberUtils {
    public static long parse(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
