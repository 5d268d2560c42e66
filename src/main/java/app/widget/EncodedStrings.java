package app.widget;

// Hidden-string helper: the literals stay as written (no decoding).
public final class EncodedStrings {
    public static String decode(String s) {
        return s;
    }
}
