package unnamed;

import android.webkit.URLUtil;

import java.net.URL;
import java.net.URLConnection;

/**
 * Runs one text request on a pool thread.
 */
public final class TextRequestRunnable implements Runnable {
    final RequestDispatcher dispatcher;
    final HttpRequest request;

    public TextRequestRunnable(final RequestDispatcher dispatcher, final HttpRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        // Each request has its own client, so concurrent requests keep their own callback and
        // timeout.
        final TextHttpClient instance = new TextHttpClient();
        final HttpRequest request = this.request;
        final String url = request.url;
        // Non-http(s) URLs are dropped with no callback.
        if (URLUtil.isNetworkUrl(url)) {
            try {
                final URLConnection openConnection = new URL(url).openConnection();
                // A five-minute timeout is armed before the request starts.
                instance.handler.postDelayed(instance.timeoutRunnable, TextHttpClient.TIMEOUT);
                // Allows up to 20 redirects.
                instance.handleResponse(openConnection, request, 20);
            } catch (Throwable e) {
                return;
            }
        }
    }
}
