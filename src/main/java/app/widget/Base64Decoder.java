package app.widget;

/**
 * State of a Base64 decode (JsonUtils.decodeBase64): the alphabet (-1 invalid, -2 '='), the output and where it stands.
 */
public class Base64Decoder {
    public final int[] alphabet = new int[256];
    public byte[] output;
    public int state;
    public int value;
    public int op;

    public Base64Decoder(int flags, byte[] output, Object unused) {
        this.output = output;
        java.util.Arrays.fill(alphabet, -1);
        String chars = (flags & 8) != 0 ? "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
                : "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < 64; i++) alphabet[chars.charAt(i)] = i;
        alphabet['='] = -2;
    }
}
