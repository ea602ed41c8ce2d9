/*
 * Declares read access to a received response: the status, one header or all of them, the content
 * type and length, and the body as bytes, as a stream, or copied into an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * A received HTTP response: status, headers and content.
 */
public interface IncomingResponse {
    int getStatus();

    String getHeader(String name);

    Map<String, List<String>> getHeaders();

    String getContentType();

    long getContentLength();

    byte[] getContent();

    InputStream getContentStream() throws IOException;

    boolean writeContentTo(OutputStream output) throws IOException;
}
