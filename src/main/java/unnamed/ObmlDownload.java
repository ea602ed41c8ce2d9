/*
 * A download started by the OBML engine, whose file goes in the Download folder under the app's
 * external files folder. The short constructor passes request type 0, no POST body and no cookie.
 * onAppBackgrounded saves each running OBML download.
 */
package unnamed;

import java.io.File;

/**
 * A download that the OBML engine started, saved under the app's download folder.
 */
public class ObmlDownload extends Download {
    final String extension;
    final long expectedSize;
    final int requestType;
    final int flags;
    final boolean fromPrivate;

    public ObmlDownload(String extension, String mimeType, String url, String pageUrl, String fileName, long expectedSize,
            int flags, String[] headers, boolean fromPrivate) {
        this(extension, mimeType, url, pageUrl, fileName, expectedSize, 0, flags, headers, null, fromPrivate, null);
    }

    /** The engine's request as it was made: its type, headers (name/value pairs), POST body and cookie. */
    public ObmlDownload(String extension, String mimeType, String url, String pageUrl, String fileName, long expectedSize,
            int requestType, int flags, String[] headers, byte[] postData, boolean fromPrivate, String cookie) {
        // The file name is joined to the default folder to form the target path.
        super(url, pageUrl, mimeType, fileName, FilePath.resolve(defaultDirectory(), fileName));
        this.extension = extension;
        this.expectedSize = expectedSize;
        this.requestType = requestType;
        this.flags = flags;
        this.fromPrivate = fromPrivate;
        // Copies fromPrivate into the inherited field, so both hold the same value.
        this.fromPrivateTab = fromPrivate;
        this.headers = headers;
        this.postData = postData;
        this.cookie = cookie;
    }

    private static FilePath defaultDirectory() {
        return new FilePath(new File(ServiceLocator.getAppContext().getExternalFilesDir(null), "Download"));
    }

    /**
     * The OBML engine stops its transfers in the background: the state of each running OBML
     * download is saved so it can go on later.
     */
    static void onAppBackgrounded() {
        for (Download download : ServiceLocator.getDownloadManager().downloads) {
            // Downloads of other kinds, and stopped ones, are left alone.
            if (download instanceof ObmlDownload && download.isRunning()) {
                download.save();
            }
        }
    }
}
