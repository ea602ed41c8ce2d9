package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Prepares the system web view before the first one is made: it accepts cookies.
 */
public final class WebViewInit {
    private WebViewInit() {
    }

    public static void init(Context context) {
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
