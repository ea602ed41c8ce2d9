/*
 * Recovers from a lost WebView render process by taking the view out of its parent, destroying it,
 * and then reporting the loss as handled.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/**
 * Handles a WebView whose render process is gone: the view is detached and destroyed, so the app
 * keeps running without it.
 */
final class RenderProcessHandler {
    private RenderProcessHandler() {
    }

    /**
     * detail is never read, so every loss of the render process is treated the same way.
     */
    static boolean handle(WebView webView, RenderProcessGoneDetail detail) {
        ViewParent parent = webView.getParent();
        // The view is detached before it is destroyed; a view whose parent is not a ViewGroup is
        // destroyed where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
        // true: the crash is handled here and the app is not killed.
        return true;
    }
}
