/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest algorithm and renders the result as
 * lowercase hex. An empty or null string and an unknown algorithm both give null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class HashUtils {
    public static String hexDigest(String string, String algName) {
        byte[] bytes = digestBytes(string, algName);
        if (bytes == null) return null;
        // Two hex characters per digest byte.
        final StringBuilder buf = new StringBuilder(bytes.length << 1);
        // Each byte widens to a signed int; (byte)0xAB becomes -85, yet the shift and the 0x0F
        // mask still pick the nibbles A and B, and forDigit with radix 16 writes "ab".
        for (int i : bytes) {
            buf.append(Character.forDigit((i >> 4) & 0x0F, 0x10));
            buf.append(Character.forDigit(i & 0x0F, 0x10));
        }
        return buf.toString();
    }

    private static byte[] digest(byte[] input, String algorithm) {
        try {
            // Obtain a message digest object.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update(input);
            return md.digest();
        } catch (Exception e) {
            // An unknown algorithm name throws from getInstance and ends here as null.
            return null;
        }
    }

    private static byte[] digestBytes(String string, String algName) {
        if (TextUtils.isEmpty(string)) return null;
        try {
            return digest(string.getBytes("UTF-8"), algName);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
