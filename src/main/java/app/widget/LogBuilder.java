package app.widget;

/**
 * Builds the ad engine's log lines.
 */
public final class LogBuilder {
    public static void append(StringBuilder sb, String value, String next) {
        sb.append(value).append(next);
    }
}
