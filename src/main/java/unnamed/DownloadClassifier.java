/*
 * Works out a MIME type from the given type or else the url's extension, then applies two string
 * tests to it. Page, image, script and XML types are never downloads. Audio, video and playlist
 * types count as streams, and a stream is never also a download.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Tells from a URL's file extension, or a given MIME type, whether a link is a file to download or
 * a media stream to play, rather than a page to show.
 */
public final class DownloadClassifier {
    private static final DownloadClassifier INSTANCE = new DownloadClassifier();

    public static DownloadClassifier getInstance() {
        return INSTANCE;
    }

    /**
     * A given type wins, lower-cased. Otherwise the extension is looked up, with "m3u8" mapped
     * directly to the playlist type. A url with no extension gives null.
     */
    private static String mimeTypeOf(String url, String mimeType) {
        if (mimeType != null) {
            return mimeType.toLowerCase(Locale.US);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        extension = extension.toLowerCase(Locale.US);
        if (extension.equals("m3u8")) {
            return "application/x-mpegurl";
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /** Files that are neither pages, images, scripts nor media. */
    public final boolean isDownload(String url, String mimeType) {
        // "a.zip" gives application/zip and counts as a download. "song.mp3" is audio and so
        // counts as a stream, not a download. "x.svg" is an image and is excluded, and a null type
        // is never a download.
        String type = mimeTypeOf(url, mimeType);
        return type != null && !type.startsWith("text/") && !type.startsWith("image/")
            && !type.contains("html") && !type.contains("/xml") && !type.contains("+xml")
            && !type.contains("javascript")
            && !isStreamType(type);
    }

    /** Audio, video and playlist links. */
    public final boolean isStream(String url) {
        // Only the url's extension is used; there is no type argument.
        String type = mimeTypeOf(url, null);
        return type != null && isStreamType(type);
    }

    private static boolean isStreamType(String type) {
        // Matching "mpegurl" covers both application/x-mpegurl and application/vnd.apple.mpegurl.
        return type.startsWith("audio/") || type.startsWith("video/") || type.contains("mpegurl");
    }
}
