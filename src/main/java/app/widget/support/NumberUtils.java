package app.widget.support;

// Lenient number parsing (0 when the text is not a number).
public final class NumberUtils {
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
