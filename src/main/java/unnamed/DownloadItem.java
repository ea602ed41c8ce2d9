/*
 * Immutable snapshot of a download for the list UI. Every field is set once in the constructor;
 * the public fields are read directly and the rest through getters. The header accessors never
 * return null: a missing map or a missing name becomes an empty result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A download as the downloads list keeps it: where its file is, how much of it has arrived, its
 * state and the headers it was fetched with.
 */
public final class DownloadItem {
    /**
     * May be null; hasLocalFile checks this before touching the file.
     */
    public final FilePath file;
    /** Whether the item has been saved in the downloads list. */
    public final boolean persisted;
    /**
     * receivedBytes and totalBytes are stored exactly as given; nothing here keeps received at
     * most total.
     */
    public final long receivedBytes;
    public final long totalBytes;
    private final String url;
    private final String originalUrl;
    private final String mimeType;
    private final DownloadStatus status;
    /**
     * Held by reference and not copied, so changes made by whoever built the map show through.
     */
    private final Map<String, List<String>> headers;

    public DownloadItem(FilePath file, boolean persisted, long receivedBytes, long totalBytes, String url,
            String originalUrl, String mimeType, DownloadStatus status, Map<String, List<String>> headers) {
        this.file = file;
        this.persisted = persisted;
        this.receivedBytes = receivedBytes;
        this.totalBytes = totalBytes;
        this.url = url;
        this.originalUrl = originalUrl;
        this.mimeType = mimeType;
        this.status = status;
        this.headers = headers;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean hasLocalFile() {
        // False both when there is no path and when the file at the path is gone.
        return file != null && file.exists();
    }

    /** The url the file was fetched from, after redirects. */
    public String getUrl() {
        return url;
    }

    /** The url the download was started with. */
    public String getOriginalUrl() {
        return originalUrl;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public Set<String> getHeaderNames() {
        // Returns the map's own key set when a map is present.
        return headers != null ? headers.keySet() : Collections.<String>emptySet();
    }

    public List<String> getHeaderValues(String name) {
        List<String> values = headers != null ? headers.get(name) : null;
        // A missing name gives a new empty list each time, so a caller adding to it changes
        // nothing stored.
        return values != null ? values : new ArrayList<String>();
    }
}
