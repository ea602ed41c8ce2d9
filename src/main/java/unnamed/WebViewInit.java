/*
 * Static setup: the global CookieManager accepts cookies, and CookieSyncManager.createInstance
 * runs, so later calls to CookieSyncManager.getInstance do not throw.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Prepares the system web view before the first one is made: it accepts cookies, and its cookies
 * are synced.
 */
public final class WebViewInit {
    private WebViewInit() {
    }

    public static void init(Context context) {
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.createInstance(context);
    }
}
