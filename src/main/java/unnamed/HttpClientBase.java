/*
 * Shared base for the HTTP clients, holding a per-class instance cache, stream-to-string reading,
 * UTF-8 form encoding of params and the common request setup. applyRequest sets timeouts,
 * redirects and the method taken from request.method, and copies a static header map onto the
 * connection, with User-Agent refreshed from SdkConfig on every call. For POST it writes either
 * the encoded params or the raw body before connecting. Subclasses call applyRequest and then read
 * the response code and streams themselves.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpClientBase {
    /**
     * Shared by every instance and thread; applyRequest writes User-Agent into it on each call.
     */
    private static Map headers = new HashMap(); // request headers
    /**
     * Maps a client Class to its one instance; ConcurrentHashMap lets the lookup before the lock
     * run without locking.
     */
    private static Map instanceCache = new ConcurrentHashMap();

    /**
     * Double-checked creation: the unlocked check skips the lock once an instance is cached, and
     * the second check inside the lock stops two threads from creating two instances. Needs an
     * accessible no-arg constructor; if newInstance fails it returns null and caches nothing.
     */
    public static HttpClientBase getInstance(Class cls) {
        if (!instanceCache.containsKey(cls)) {
            synchronized (HttpClientBase.class) {
                if (!instanceCache.containsKey(cls)) {
                    try {
                        final HttpClientBase inst = (HttpClientBase) cls.newInstance();
                        instanceCache.put(cls, inst);
                        return inst;
                    } catch (InstantiationException e) {
                        return null;
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return (HttpClientBase) instanceCache.get(cls);
    }

    /**
     * Joins all lines with their line breaks dropped, so "a\nb" becomes "ab". A null stream gives
     * an empty string, and a read error returns what was read so far. Uses the default charset and
     * closes the reader afterwards.
     */
    protected static String readStream(InputStream in) {
        BufferedReader reader;
        String next;
        final StringBuilder sb = new StringBuilder();
        if (in != null) {
            reader = new BufferedReader(new InputStreamReader(in));
            try {
                while (true) {
                    next = reader.readLine();
                    if (next == null) {
                        break;
                    }
                    sb.append(next);
                }
            } catch (final IOException e) {
            } finally {
                StreamUtils.closeQuietly(reader);
            }
        }
        return sb.toString();
    }

    /**
     * Builds key=value pairs joined by '&', each part URL-encoded as UTF-8; keys and values must
     * be Strings. Example: {a: "1 2", b: "x"} gives "a=1+2&b=x", in the map's iteration order. A
     * null map yields "".
     */
    protected final String encodeParams(Map params) {
        if (params != null) {
            final StringBuilder sb = new StringBuilder();
            synchronized (this) {
                for (Map.Entry e : (Set<Map.Entry>) params.entrySet())
                    try {
                        sb.append('&').append(URLEncoder.encode((String) e.getKey(), "UTF-8")) //
                                .append('=').append(URLEncoder.encode((String) e.getValue(), "UTF-8"));
                    } catch (final UnsupportedEncodingException ex) {
                    }
                // Removes the '&' that was added before the first pair.
                sb.deleteCharAt(0);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Must run before the caller reads the response. It sets 10-second connect and read timeouts
     * and turns on redirect following.
     */
    protected final void applyRequest(URLConnection conn, final HttpRequest request) {
        OutputStream os = null;
        try {
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).setInstanceFollowRedirects(true);
            } else if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setInstanceFollowRedirects(true);
            }
            // method
            if (request.method == 11) {
                ConnectionUtils.setRequestMethod2(conn, "GET");
            } else if (request.method == 12) {
                // Output has to be enabled before getOutputStream is called below, and only POST
                // enables it.
                conn.setDoOutput(true);
                ConnectionUtils.setRequestMethod2(conn, "POST");
            }
            String userAgent = SdkConfig.appBundleHint;
            // Stored in the shared map, so it also goes out with every later request from any
            // client.
            headers.put("User-Agent", userAgent);
            // headers
            if (headers != null) {
                for (final Map.Entry e : (Set<Map.Entry>) headers.entrySet()) {
                    conn.setRequestProperty((String) e.getKey(), (String) e.getValue());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("header : ").append((String) e.getKey()).append("  ").append((String) e.getValue());
                }
            }
            // body
            if (request.method == 12) {
                os = conn.getOutputStream();
                // Params take precedence over body; if both are empty, nothing is written, but the
                // stream is still opened and flushed.
                if (request.params != null && !request.params.isEmpty()) {
                    os.write(encodeParams(request.params).getBytes("UTF-8"));
                } else if (!TextUtils.isEmpty(request.body)) {
                    os.write(request.body.getBytes("UTF-8"));
                }
                os.flush();
            }
            // For POST, getOutputStream has already connected, and connect then has no further
            // effect.
            conn.connect();
        } catch (final ProtocolException e) {
        } catch (final IOException e) {
        } finally {
            StreamUtils.closeQuietly(os);
        }
    }
}
