/*
 * Issues a GET request to the built URI and passes the given handler to JsonHttpRequest. It also
 * keeps the given fetcher in a field.
 */
package unnamed;

import android.net.Uri;

import java.net.CookieManager;

/**
 * Fetches one provider config; the handler gets the response text, or null on failure.
 */
final class ConfigRequest extends JsonHttpRequest {
    final ConfigFetcher fetcher;

    @SuppressWarnings("unchecked")
    ConfigRequest(ConfigFetcher fetcher, Uri.Builder uri, ConfigResponseHandler handler) {
        // Each request gets a new CookieManager, so cookies from one response are not sent with
        // another request.
        super(new CookieManager(), uri.build().toString(), handler, RequestMethod.GET);
        this.fetcher = fetcher;
    }
}
