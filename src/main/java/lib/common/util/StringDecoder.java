package lib.common.util;

// Hidden-string helper: the literals stay as written (no decoding).
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
