/*
 * Wrappers that apply HTTP-only operations to a plain URLConnection and do nothing, or return a
 * neutral value, when the connection is not HTTP. HttpsURLConnection extends HttpURLConnection, so
 * HTTPS connections take the first branch of each method.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionUtils {
    /**
     * Returns 0 for non-HTTP connections such as file: URLs. getResponseCode may itself connect
     * and throw IOException, and it returns -1 when the reply is not valid HTTP.
     */
    public static int getResponseCode2(URLConnection conn) throws IOException {
        if (conn instanceof HttpURLConnection) {
            return ((HttpURLConnection) conn).getResponseCode();
        }
        if (conn instanceof HttpsURLConnection) {
            return  ((HttpsURLConnection) conn).getResponseCode();
        }
        return 0;
    }

    /**
     * Silently ignored for non-HTTP connections; an unknown method name throws ProtocolException.
     */
    public static void setRequestMethod2(URLConnection conn, String method)
            throws ProtocolException {
        if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).setRequestMethod(method);
        } else if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setRequestMethod(method);
        }
    }

    /**
     * Null for non-HTTP connections, and also when getErrorStream has no error body to give.
     */
    public static InputStream getErrorStream2(URLConnection conn) {
        InputStream in = null;
        if (conn instanceof HttpURLConnection) {
            in = ((HttpURLConnection) conn).getErrorStream();
        } else if (conn instanceof HttpsURLConnection) {
            in = ((HttpsURLConnection) conn).getErrorStream();
        }

        return in;
    }

    /**
     * Has no effect on non-HTTP connections.
     */
    public static void disconnect2(URLConnection conn) {
        if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).disconnect();
        } else if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).disconnect();
        }
    }
}
