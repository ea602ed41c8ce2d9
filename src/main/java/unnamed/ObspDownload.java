/*
 * Subclass of Download that adds a query string and a downloader flag. Its transfer is an
 * ObspDownloadThread that writes a DownloadResult over the partial file.
 */
package unnamed;

import com.opera.android.browser.obml.ObspDownloadThread;

import java.io.IOException;

/**
 * A download that the OBML server delivers over its own protocol: the server is asked for the file
 * by its address and query, through the app's downloader when it has one, and the data comes back
 * through an {@link ObspDownloadThread}.
 */
public class ObspDownload extends Download {
    /**
     * Stored as given and returned by getQuery. The transfer thread is handed only the URL, never
     * this query.
     */
    private final String query;
    /** Whether the app's native downloader fetches the file. */
    public final boolean hasDownloader;

    public ObspDownload(String url, String pageUrl, String mimeType, String suggestedName, FilePath target,
            String query, boolean hasDownloader) {
        super(url, pageUrl, mimeType, suggestedName, target);
        this.query = query;
        this.hasDownloader = hasDownloader;
    }

    /** The address that the server fetches the file from. */
    public final String getName() {
        return getUrl();
    }

    public final String getQuery() {
        return query;
    }

    @Override
    protected Thread createTransfer() throws IOException {
        // The result is bound to partialFile(). Any IOException raised while building the transfer
        // propagates to the caller instead of being handled here.
        return new ObspDownloadThread(new DownloadResult(this, partialFile()), getUrl());
    }
}
