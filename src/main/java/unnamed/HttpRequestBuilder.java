/*
 * Wraps one HttpURLConnection. The setters for the method and headers apply to the connection at
 * once, while the body is held until send. Callers must finish all setters before send, because
 * send opens the connection and writes the body, and after that the connection takes no more
 * request settings.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;

/**
 * Sets up an HTTP request on its connection: the method, the headers and the body to send.
 */
public final class HttpRequestBuilder {
    final HttpURLConnection connection;
    private byte[] body;

    HttpRequestBuilder(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void setMethod(RequestMethod method) {
        try {
            connection.setRequestMethod(method.name());
        } catch (ProtocolException e) {
            // Turns the checked exception for a method name the connection rejects into an
            // unchecked one.
            throw new IllegalArgumentException(e);
        }
    }

    public void setHeader(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public void setBody(String body) {
        setBody(body.getBytes(StandardCharsets.UTF_8));
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Connects and sends the body, if there is one.
     */
    void send() throws IOException {
        if (body != null) {
            connection.setDoOutput(true);
            // A fixed length sends Content-Length and streams the body without buffering it, and
            // it must be set before getOutputStream. An empty array still takes this path, with
            // length 0.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        } else {
            connection.connect();
        }
    }
}
