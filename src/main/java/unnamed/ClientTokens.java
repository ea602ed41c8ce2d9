/*
 * generate draws fresh bytes from one shared SecureRandom, and encode turns them into text that
 * can go into a URL.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Random tokens that a ping carries, so the server can tell its requests apart.
 */
final class ClientTokens {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ClientTokens() {
    }

    /** 16 random bytes. */
    static byte[] generate() {
        byte[] token = new byte[16];
        RANDOM.nextBytes(token);
        return token;
    }

    /** The token as URL-safe Base64 without padding. */
    static String encode(byte[] token) {
        // Sixteen bytes encode to 22 characters; no newline is added, and '+' and '/' become '-'
        // and '_'.
        return Base64.encodeToString(token, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
