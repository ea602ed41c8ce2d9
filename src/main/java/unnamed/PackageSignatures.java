/*
 * Two static helpers: one hashes a package's first signature, and toHex turns bytes such as that
 * digest into text, 64 characters for the 32 SHA-256 bytes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads the signing certificate of an installed package.
 */
public final class PackageSignatures {
    private PackageSignatures() {
    }

    /**
     * The SHA-256 digest of the package's first signing certificate, or null when the package is
     * not installed or has no signature.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static byte[] getSignatureDigest(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only signatures[0] is hashed, so any further signatures do not change the result.
            return MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package and a missing SHA-256 algorithm both end in null rather than an
            // exception.
            return null;
        }
    }

    /** Lower-case hex digits, two for each byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The masks undo sign extension. For byte 0xAB (-85), (b >> 4) & 15 is 10 and b & 15
            // is 11, giving "ab".
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
