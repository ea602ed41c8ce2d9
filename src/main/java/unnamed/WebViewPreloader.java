/*
 * Asking WebSettings for the default user agent makes the system load the code of WebView; the
 * result is discarded.
 */
package unnamed;

import android.webkit.WebSettings;

/**
 * Loads the web view code before the first tab needs it, so that the first page opens sooner.
 */
final class WebViewPreloader {
    private static boolean preloaded;

    private WebViewPreloader() {
    }

    static void preload() {
        if (!preloaded) {
            // The flag is set before the call, so even a call that fails is not repeated.
            preloaded = true;
            WebSettings.getDefaultUserAgent(ServiceLocator.getAppContext());
        }
    }
}
