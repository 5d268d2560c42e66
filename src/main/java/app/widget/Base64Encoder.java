/*
 * Encodes a byte array as padded Base64 text: each three input bytes become four 6-bit indices
 * into ALPHABET, and one or two trailing bytes are finished with '=' padding.
 */
package app.widget;

import java.io.UnsupportedEncodingException;

public class Base64Encoder {
  public static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85,
      86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
      115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

  public static String encode(byte[] src) {
    final byte[] alphabet = ALPHABET;

    // The output length rounds the input up to whole groups of three, so 5 bytes give (5 + 2) / 3
    // * 4 = 8 characters.
    byte[] dst = new byte[((src.length + 2) / 3) * 4];

    // Only complete triples go through the main loop; for 5 bytes lenCount is 3, leaving 2 bytes
    // for the switch.
    int lenCount = src.length - src.length % 3;

    int dst_idx = 0;

    int src_idx = 0;

    for (; src_idx < lenCount; src_idx += 3) {
      dst[dst_idx++] = alphabet[(src[src_idx] & 0xff) >> 2];
      dst[dst_idx++] = alphabet[((src[src_idx] & 0x03) << 4)
          | ((src[src_idx + 1] & 0xff) >> 4)];
      dst[dst_idx++] = alphabet[((src[src_idx + 1] & 0x0f) << 2)
          | ((src[src_idx + 2] & 0xff) >> 6)];
      dst[dst_idx++] = alphabet[(src[src_idx + 2] & 0x3f)];
    }

    // One leftover byte yields two characters plus two '=', and two leftover bytes yield three
    // characters plus one '='; src_idx already points at the leftovers.
    switch (src.length % 3) {
      case 1:
        dst[dst_idx++] = alphabet[(src[src_idx] & 0xff) >> 2];
        dst[dst_idx++] = alphabet[(src[src_idx] & 0x03) << 4];
        dst[dst_idx++] = '=';
        dst[dst_idx++] = '=';
        break;
      case 2:
        dst[dst_idx++] = alphabet[(src[src_idx] & 0xff) >> 2];
        dst[dst_idx++] = alphabet[((src[src_idx] & 0x03) << 4)
            | ((src[src_idx + 1] & 0xff) >> 4)];
        dst[dst_idx++] = alphabet[(src[src_idx + 1] & 0x0f) << 2];
        dst[dst_idx++] = '=';
        break;
      case 0:
        break;
    }

    try {
      return new String(dst, "US-ASCII");
    } catch (UnsupportedEncodingException e) {
      // Every Java runtime must support US-ASCII, so this branch is not expected to run.
      throw new AssertionError(e);
    }
  }
}
