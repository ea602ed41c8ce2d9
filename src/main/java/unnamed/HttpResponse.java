/*
 * Reads the outcome of a request from its HttpURLConnection; the first of these calls waits for
 * the server's reply.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The response to an HTTP request: its status and its body.
 */
public final class HttpResponse {
    private final HttpURLConnection connection;

    HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getStatusCode() throws IOException {
        return connection.getResponseCode();
    }

    public boolean isSuccessful() throws IOException {
        int code = getStatusCode();
        // Counts only 2xx codes as success: 204 passes, while 304 and 404 do not.
        return code >= 200 && code < 300;
    }

    /**
     * The body as UTF-8 text.
     */
    public String readText() throws IOException {
        // The stream is closed after reading; for error statuses HttpURLConnection throws here
        // instead of returning the error body.
        try (InputStream in = connection.getInputStream()) {
            return StreamUtils.readFully(in);
        }
    }
}
