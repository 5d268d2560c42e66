/*
 * Random string of the given length, produced by RandomUtils.
 */
package app.common.util;

import common.support.util.RandomUtils;

public final class RandomStrings {
    public static String generate(int length) {
        return RandomUtils.randomString(length);
    }
}
