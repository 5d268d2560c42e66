/*
 * Builds ids as first + separator + last. newBuilder turns a null first into the text "null"
 * through String.valueOf.
 */
package app.widget;

/**
 * Builds the ad event ids.
 */
public final class StringBuilders {
    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(String.valueOf(first));
    }

    public static String appendAndBuild(String separator, StringBuilder builder, String last) {
        return builder.append(separator).append(last).toString();
    }
}
