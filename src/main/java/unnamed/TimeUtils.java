/*
 * Static helpers with no state. They cover several null-to-empty aliases, fallback values,
 * trimming to null, a null-safe Uri host and seconds to milliseconds. They also give a hex digest
 * of UTF-8 text using MessageDigest.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Null-safe text helpers, digests and timestamp conversion.
 */
public final class TimeUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private TimeUtils() {
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Same result as nullToEmpty, and nonNull is the same too.
     */
    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String nonNull(String s) {
        return nullToEmpty(s);
    }

    /**
     * Falls back on both null and the empty string; valueOrDefault falls back only on null.
     */
    public static String defaultIfEmpty(String s, String fallback) {
        return TextUtils.isEmpty(s) ? fallback : s;
    }

    public static String valueOrDefault(String s, String fallback) {
        return s == null ? fallback : s;
    }

    /** Trimmed text, or null when nothing is left. */
    public static String normalize(String s) {
        if (s == null) {
            return null;
        }
        // trim removes leading and trailing characters up to the space character, so "  a " gives
        // "a" and "   " gives null.
        String trimmed = s.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static String toValue(int value) {
        return String.valueOf(value);
    }

    public static String getHost(Uri uri) {
        return uri == null ? null : uri.getHost();
    }

    /** A timestamp in seconds as milliseconds. */
    public static long toTime(long seconds) {
        // For example, 1500 seconds become 1,500,000 milliseconds.
        return seconds * 1000L;
    }

    /**
     * The digest of the UTF-8 text in hex, upper case when asked; null when the algorithm is
     * missing.
     */
    public static String digest(String text, String algorithm, boolean upperCase) {
        try {
            // text must not be null: getBytes on null throws, and only NoSuchAlgorithmException is
            // caught.
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                // Each byte becomes two characters, high nibble first. The & 0xf drops the sign
                // extension of the shift, so the byte -1 gives "ff".
                out[2 * i] = HEX[(hash[i] >> 4) & 0xf];
                out[2 * i + 1] = HEX[hash[i] & 0xf];
            }
            String hex = new String(out);
            return upperCase ? hex.toUpperCase() : hex;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Loads the digest provider ahead of first use. */
    public static void warmUp(String text, String algorithm, boolean upperCase) {
        // The result is thrown away; the call is made only for the side effect of looking up the
        // algorithm once.
        digest(text, algorithm, upperCase);
    }
}
