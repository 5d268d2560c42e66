/*
 * Converts a string to bytes one char per byte, and throws IllegalArgumentException naming the
 * index and the whole string at the first char above 127.
 */
package app.widget;

public enum AsciiEncoder {
    ;

    public static byte[] asciiToBytes(String asciiString) {
        final char[] chars = asciiString.toCharArray();
        final int n = chars.length;
        final byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            final char c = chars[i];
            if (c <= 127) {
                bytes[i] = (byte) c;
            } else {
                throw new IllegalArgumentException("Invalid character found at position " + i + " for " + asciiString);

            }
        }
        return bytes;
    }
}
