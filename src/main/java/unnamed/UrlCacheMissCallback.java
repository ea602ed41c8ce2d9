/*
 * Handles the retry dialog for a cache-miss load error. A positive answer reloads the view; any
 * other answer does nothing.
 */
package unnamed;

import android.webkit.WebView;

final class UrlCacheMissCallback implements DialogCallback {
    final WebviewBrowserClient owner;
    final String url;
    final WebView view;


    UrlCacheMissCallback(WebviewBrowserClient owner, String url, WebView view) {
        this.owner = owner;
        this.url = url;
        this.view = view;
    }


    @Override
    public final void onResult(int result) {
        if (result == DialogResult.POSITIVE) {
            // The URL is marked so that the form resubmission prompt triggered by this reload
            // resends without asking.
            owner.reloadedUrls.add(url);
            view.reload();
        }
    }
}
