/*
 * A WebView set up for following ad links. JavaScript is on, multiple windows and automatic window
 * opening are off, network images and geolocation are blocked, and the user agent is adjusted
 * through the router's UserAgentFilter. Navigation goes through AdWebViewClient2, which shares the
 * same router.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

final class AdWebView extends WebView {
    final AdClickRouter router;

    @SuppressLint({"SetJavaScriptEnabled"})
    AdWebView(AdClickRouter adClickRouter, Context context) {
        super(context);
        this.router = adClickRouter;
        WebSettings settings = getSettings();
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBlockNetworkImage(true);
        settings.setGeolocationEnabled(false);
        WebViewUtils.applyUserAgentFilter(adClickRouter.urlResolver, settings);
        setWebViewClient(new AdWebViewClient2(adClickRouter));
    }
}
