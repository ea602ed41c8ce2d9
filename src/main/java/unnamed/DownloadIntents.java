/*
 * Package-private static helpers that work on a Download, apart from DownloadFileNames, which has
 * similar methods taking a DownloadItem.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

/**
 * Intents and file names for downloads.
 */
final class DownloadIntents {
    private DownloadIntents() {
    }

    /**
     * The intent that opens a downloaded file in the app for its type.
     */
    static Intent createOpenIntent(Context context, Download download) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(download.target.file), download.getMimeType());
        // Only the read-permission flag is added. Unlike DownloadFileNames.createOpenIntent, there
        // is no NEW_TASK flag, so a caller without an activity context has to add it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    static String guessFileName(String contentDisposition, String url, String mimeType) {
        // The content disposition comes first here and is swapped into URLUtil's order.
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    /**
     * The extension of a file name, without the dot; empty when it has none.
     */
    static String getExtension(String fileName) {
        // The URL-style parse is tried first; it may give nothing for names with characters such
        // as spaces.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension == null || extension.isEmpty()) {
            int dot = fileName.lastIndexOf('.');
            // The fallback takes everything after the last dot, for example "my file.txt" gives
            // "txt"; a name with no dot gives an empty string.
            extension = dot >= 0 ? fileName.substring(dot + 1) : "";
        }
        return extension;
    }
}
