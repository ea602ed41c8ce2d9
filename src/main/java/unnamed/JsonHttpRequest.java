/*
 * Runs one HTTP exchange for a URL: execute loads stored cookies into the connection, lets
 * configureRequest set the method, sends, lets onResponse read the body, saves the response
 * cookies, then disconnects and reports through onFinished. Subclasses customise the exchange by
 * overriding these hooks, and responseText carries the body from onResponse to onFinished.
 */
package unnamed;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request whose response is text; the text goes to the callback, or null when the
 * request fails. The cookie manager supplies the request's cookies and keeps those the response
 * sets. The request runs when the app's request queue takes it.
 */
abstract class JsonHttpRequest {
    private final CookieManager cookieManager;
    final String url;
    private final Consumer<String> callback;
    private final RequestMethod method;
    private String responseText;

    JsonHttpRequest(CookieManager cookieManager, String url, Consumer<String> callback, RequestMethod method) {
        this.cookieManager = cookieManager;
        this.url = url;
        this.callback = callback;
        this.method = method;
    }

    /**
     * An override that skips this call leaves the request method unset by this class.
     */
    protected void configureRequest(HttpRequestBuilder httpBuilder) {
        httpBuilder.setMethod(method);
    }

    /**
     * Reads the body of a successful response; returns whether the request succeeded.
     */
    protected boolean onResponse(HttpResponse transaction) throws IOException {
        if (!transaction.isSuccessful()) {
            return false;
        }
        responseText = transaction.readText();
        return true;
    }

    protected void onFinished(boolean isSuccess, String response) {
        // On failure the callback gets null, even if responseText was read.
        callback.accept(isSuccess ? response : null);
    }

    /**
     * Runs the request on the calling thread.
     */
    final void execute() {
        boolean success;
        HttpURLConnection connection = null;
        try {
            // A malformed URL makes URI.create throw IllegalArgumentException, which is caught
            // below as a plain failure.
            URI uri = URI.create(url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Cookies must be added before sending; the manager returns them as a header name
            // mapped to values, and each value is added separately.
            Map<String, List<String>> cookies = cookieManager.get(uri, Collections.<String, List<String>>emptyMap());
            for (Map.Entry<String, List<String>> entry : cookies.entrySet()) {
                for (String value : entry.getValue()) {
                    connection.addRequestProperty(entry.getKey(), value);
                }
            }
            HttpRequestBuilder builder = new HttpRequestBuilder(connection);
            configureRequest(builder);
            builder.send();
            success = onResponse(new HttpResponse(connection));
            // Runs after onResponse even when the status was unsuccessful, so cookies from error
            // responses are stored too; an exception thrown earlier skips it.
            cookieManager.put(uri, connection.getHeaderFields());
        } catch (IOException | IllegalArgumentException e) {
            success = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        onFinished(success, responseText);
    }
}
