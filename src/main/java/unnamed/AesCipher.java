/*
 * Symmetric string encryption: encrypt turns UTF-8 text into Base64 of AES/CBC ciphertext with
 * PKCS5 padding, and decrypt reverses it with the same key. Both return "" for empty input and for
 * any failure, so an empty result does not tell a failure from an empty plaintext.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static String encrypt(String key, String plainText) {
        if (TextUtils.isEmpty(plainText))
            return "";

        String base64EncryptedString = "";

        try {
            // the key also serves as the IV
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
            // Base64.DEFAULT inserts line breaks and a trailing newline, which decrypt's DEFAULT
            // decoding accepts.
            base64EncryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (Exception e) {
        }
        return base64EncryptedString;
    }

    public static String decrypt(String key, String base64EncryptedString) {
        if (TextUtils.isEmpty(base64EncryptedString))
            return "";

        String decryptedString = "";

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
            byte[] encryptedData = Base64.decode(base64EncryptedString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // A wrong key or damaged data usually fails the padding check here and yields "".
            byte[] original = cipher.doFinal(encryptedData);
            decryptedString = new String(original, "UTF-8");
        } catch (Exception e) {
        }
        return decryptedString;
    }
}
