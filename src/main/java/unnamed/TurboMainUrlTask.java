/*
 * Runnable that, only while the tab is a Turbo WebView page and a Turbo proxy exists, sends the
 * proxy a SET_MAIN command naming the request URL and then the normalized current page URI.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.turbo.TurboProxy;

final class TurboMainUrlTask implements Runnable {
    final WebviewBrowserClient owner;
    final String url;
    final Uri uri;


    TurboMainUrlTask(WebviewBrowserClient owner, String url, Uri uri) {
        this.owner = owner;
        this.url = url;
        this.uri = uri;
    }


    @Override
    public final void run() {
        if (owner.tab.pageType == PageType.WebviewTurbo) {
            TurboProxy proxy = TurboManager.getInstance().proxy;
            if (proxy != null) {
                proxy.sendCommand("SET_MAIN " + url + " " + StringUtils.normalizeUrl(uri.toString()));
            }
        }
    }
}
