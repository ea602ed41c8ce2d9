/*
 * Mutable download record built through setters: loose values in a HashMap keyed by field number,
 * plus typed slots for the MIME source, HTTP method, downloader type, headers, a nested failure
 * record and an error code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DownloadRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    private MimeSource mimeSource;
    private HttpMethod method;
    private DownloaderType downloader;
    /**
     * Typed as Object, so any value is accepted as headers.
     */
    private Object headers;
    private DownloadFailureRecord failure;
    /**
     * Stays 0 until setErrorCode is called, and is separate from the failure record's own code.
     */
    private int errorCode;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setMimeSource(MimeSource mimeSource) {
        this.mimeSource = mimeSource;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setDownloader(DownloaderType downloader) {
        this.downloader = downloader;
    }

    public void setHeaders(Object headers) {
        this.headers = headers;
    }

    /**
     * Stored by reference, so later changes to the failure record show through here.
     */
    public void setFailure(DownloadFailureRecord failure) {
        this.failure = failure;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
