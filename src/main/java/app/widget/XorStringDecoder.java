/*
 * Decodes text by decoding it to bytes with JsonUtils.decodeBytes, XOR-ing those bytes against a
 * repeating key and reading the result as UTF-8.
 */
package app.widget;

import java.io.UnsupportedEncodingException;

public final class XorStringDecoder {
    /**
     * Works in place on the given array and returns that same array. Each byte is XOR-ed with the
     * low 8 bits of a key character, and the key repeats when it runs out; an empty key throws
     * from charAt.
     */
    public static byte[] xorBytes(byte[] bytes, String keyString) {
        int keyIndex = 0;
        int keyLength = keyString.length();
        int byteLength = bytes.length;
        for (int i = 0; i < byteLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ keyString.charAt(keyIndex));
            keyIndex++;
        }
        return bytes;
    }

    public String decodeXorString(String encoded, String key) {
        try {
            byte[] original = xorBytes(JsonUtils.decodeBytes(encoded, 2), key);
            return new String(original, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] original = xorBytes(JsonUtils.decodeBytes(encoded, 2), key);
            return new String(original);
        }
    }
}
