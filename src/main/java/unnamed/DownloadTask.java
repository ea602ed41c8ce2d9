/*
 * Base for one HTTP request. Subclasses give the URL, method and timeout, and override only the
 * hooks and status handlers they need. Every handler here declines, so by default each response
 * reaches handleResponse.
 */
package unnamed;

import java.io.IOException;
import java.net.CookieManager;

/**
 * What an HTTP request fetches and how its answer is handled. The status handlers return true
 * when they have dealt with the response; otherwise handleResponse gets it.
 */
public abstract class DownloadTask {
    public final String url;
    public final HttpMethod method;
    public final int timeoutSeconds;

    protected DownloadTask(String url, HttpMethod method, int timeoutSeconds) {
        this.url = url;
        this.method = method;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Redirects are followed unless a subclass returns false.
     */
    public boolean shouldFollowRedirects() {
        return true;
    }

    /**
     * The cookie store for the request, or null to send and keep no cookies.
     */
    public CookieManager getCookieManager() {
        return null;
    }

    /**
     * Hook called with the request once it exists; the default leaves it as it is.
     */
    public void onRequestCreated(OutgoingRequest request) {
    }

    public boolean handleOk(IncomingResponse response) throws IOException {
        return false;
    }

    public boolean handleAccepted(IncomingResponse response) throws IOException {
        return false;
    }

    public boolean handlePreconditionFailed(IncomingResponse response) throws IOException {
        return false;
    }

    public abstract boolean handleResponse(IncomingResponse response) throws IOException;

    /**
     * retry tells whether the failure may be tried again.
     */
    public abstract void onError(boolean retry, String message);
}
