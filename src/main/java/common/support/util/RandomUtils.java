/*
 * Builds a random string of the given length from lowercase letters and digits, each drawn
 * uniformly from the 36 characters. A length of 0 gives an empty string.
 */
package common.support.util;

import java.util.Random;

public final class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
