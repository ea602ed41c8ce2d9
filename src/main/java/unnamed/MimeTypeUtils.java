/*
 * Maps an address to a MIME type by its file extension through Android's MimeTypeMap, and keeps no
 * state.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The MIME type of a file from the extension in its address.
 */
final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /** The type, or null when the extension is unknown. */
    static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        // The extension is lowercased in a fixed locale, so an upper-case extension such as PDF
        // still maps and the device locale cannot change the letters.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }
}
