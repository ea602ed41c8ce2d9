/*
 * Gives web view clients a log tag fixed at construction and a paused flag that starts false and
 * changes only through setPaused.
 */
package unnamed;

import android.webkit.WebViewClient;

/**
 * Base of the app's web view clients: it carries the tag its logs use and whether the page's
 * view is paused.
 */
public abstract class BaseWebViewClient extends WebViewClient {
    protected final String tag;
    private boolean paused;

    protected BaseWebViewClient(String tag) {
        this.tag = tag;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
