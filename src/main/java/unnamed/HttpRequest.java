/*
 * Mutable holder for one request. The constructor chosen fixes the method and the kind of
 * callback, and that callback decides whether HttpQueue runs the request as text or as a file
 * download.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class HttpRequest {
    public String body;
    public ResponseCallback callback;
    public DownloadCallback fileCallback;
    public File file;
    public int method; // 11 = GET, 12 = POST
    /**
     * Encoded by HttpClientBase.encodeParams; for POST it is sent instead of body when non-empty.
     */
    public Map params;
    /**
     * Replaced by the Location target when TextHttpClient follows a redirect.
     */
    public String url;

    public HttpRequest(final String url, final File file, final DownloadCallback fileCallback) {
        this.url = url;
        this.method = 11;
        this.file = file;
        this.fileCallback = fileCallback;
    }

    public HttpRequest(final String url, final String body, final ResponseCallback callback) {
        this.url = url;
        this.method = 12;
        this.body = body;
        this.callback = callback;
    }

    public HttpRequest(final String url, final ResponseCallback callback) {
        this.url = url;
        this.method = 11;
        this.callback = callback;
    }

}
