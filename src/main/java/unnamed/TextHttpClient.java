/*
 * Runs one text request on a worker thread and delivers its outcome on the main thread.
 * handleResponse stores the request's callback, sends the request through applyRequest and
 * branches on the status. A 301/302 follows Location by calling itself with one fewer redirect
 * allowed, a 200 reads the body, any other status reads the error stream, and a throwable becomes
 * an error. The outcome runnables and the timeout runnable share the callback field and clear it
 * after reporting, so whichever runs first is the only one reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class TextHttpClient extends HttpClientBase {
    /**
     * Five minutes in milliseconds (300000), the delay before TimeoutRunnable reports a timeout.
     */
    public final static long TIMEOUT = TimeUnit.MINUTES.toMillis(5L);

    /**
     * Holds this client's request's callback; delivery runnables clear it so at most one outcome
     * is reported.
     */
    ResponseCallback callback;

    /**
     * Delivery runnables pass this exact object to removeCallbacks to cancel the timeout, so it
     * must not be replaced.
     */
    public final Runnable timeoutRunnable = new TimeoutRunnable(this);
    public Handler handler = new Handler(Looper.getMainLooper());

    public static TextHttpClient getInstance() {
        return (TextHttpClient) HttpClientBase.getInstance(TextHttpClient.class);
    }

    /**
     * redirectsRemaining counts the hops still allowed; at 0, a further 301/302 reports an error
     * instead of being followed. Example: starting at 20, the 21st redirect in a row is the one
     * refused.
     */
    public final void handleResponse(URLConnection conn, final HttpRequest request, final int redirectsRemaining) {
        String url = request.url;
        callback = request.callback;
        String params = encodeParams(request.params);
        if (!params.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(url).append("?").append(params);
        }
        InputStream is = null;
        try {
            applyRequest(conn, request);
            final int statusCode = ConnectionUtils.getResponseCode2(conn);

            switch (statusCode) {
                case 301:
                case 302:
                    if (redirectsRemaining == 0) {
                        handler.post(new RedirectLimitRunnable(this, statusCode));
                        return;
                    }
                    String location = conn.getHeaderField("Location");
                    // A missing or non-network Location ends the request here with no outcome
                    // posted, which leaves the timeout to report.
                    if (!URLUtil.isNetworkUrl(location)) {
                        return;
                    }
                    // The request's url is overwritten, so later reads see the redirect target.
                    request.url = location;
                    URL nextUrl = new URL(location);
                    URLConnection nextConn = nextUrl.openConnection();
                    // The recursive call disconnects its own connection, and this frame's finally
                    // still disconnects the original one.
                    handleResponse(nextConn, request, redirectsRemaining - 1);

                    break;
                case 200:
                    Iterator<String> i = conn.getHeaderFields().keySet().iterator();
                    while (i.hasNext()) {
                        String key = i.next();
                        String value = conn.getHeaderField(key);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(key).append("  ").append(value);
                    }
                    is = conn.getInputStream();
                    final String resultStr = readStream(is);
                    handler.post(new ResponseRunnable(this, resultStr, statusCode));
                    break;
                default:
                    is = ConnectionUtils.getErrorStream2(conn);
                    final String errorStr = readStream(is);
                    handler.post(new FailureRunnable(this, statusCode, errorStr));
                    break;
            }
        } catch (final Throwable e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("network error: ").append(e.getMessage());
            // Catches every throwable, including failures to open the redirect connection, and
            // reports it as a -1 error.
            handler.post(new ExceptionRunnable(this, e));
        } finally {
            if (conn != null) {
                ConnectionUtils.disconnect2(conn);
            }
            StreamUtils.closeQuietly(is);
        }
    }
}
