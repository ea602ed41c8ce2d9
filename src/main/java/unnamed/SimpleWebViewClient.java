/*
 * Forwards web view events to a SimpleWebviewWrapper through its static helpers. It blocks
 * navigation the wrapper disallows and tracks whether the main frame failed between page start and
 * finish. It reports that result when the page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.opera.android.custom_views.SimpleWebviewWrapper;

/**
 * Keeps a SimpleWebviewWrapper's navigation within its URL filter, and shows its overlay over a
 * page that failed to load.
 */
public final class SimpleWebViewClient extends WebViewClient {
    private final SimpleWebviewWrapper wrapper;
    private boolean failed;

    public SimpleWebViewClient(SimpleWebviewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading a disallowed URL. An allowed URL goes to
        // the wrapper, and returning false lets loading go on.
        if (!SimpleWebviewWrapper.isUrlAllowed(wrapper, url)) {
            return true;
        }
        SimpleWebviewWrapper.requestLoad(wrapper, url);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page starts clean, so an error from the previous page does not carry over.
        failed = false;
        SimpleWebviewWrapper.getOverlay(wrapper).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame errors count; a failed image or script leaves the page and the overlay
        // alone.
        if (request.isForMainFrame()) {
            failed = true;
            SimpleWebviewWrapper.getOverlay(wrapper).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SimpleWebviewWrapper.clearPendingLoad(wrapper);
        // The load counts as failed if this client saw a main-frame error or the wrapper reports
        // an error of its own.
        SimpleWebviewWrapper.onPageLoadDone(wrapper, failed || SimpleWebviewWrapper.hasLoadingError(wrapper));
    }
}
