/*
 * Logs a failed tracking request with its event, HTTP code, URL and message, and ignores a
 * successful one.
 */
package unnamed;

import android.util.Log;

/**
 * The outcome of a tracking request sent for an ad event; a failed one is logged.
 */
final class TextResponseCallback implements ResponseCallback {
    private final ResourceLoader loader;
    private final TextCallback event;
    private final String url;

    TextResponseCallback(ResourceLoader loader, TextCallback event, String url) {
        this.loader = loader;
        this.event = event;
        this.url = url;
    }

    @Override
    public final void onSuccess(Object response) {
    }

    @Override
    public final void onError(int code, String message) {
        // For code 404 this logs "<event value> tracking failed (404): <url> <message>" under the
        // tag ResourceLoader.
        Log.w("ResourceLoader", event.value + " tracking failed (" + code + "): " + url + " " + message);
    }
}
