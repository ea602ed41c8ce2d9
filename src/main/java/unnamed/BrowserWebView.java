package unnamed;

import android.content.Context;

/**
 * The WebView of a web page tab.
 */
public class BrowserWebView extends WebViewHost {
    public BrowserWebView(Context context) {
        super(context);
    }

    /** Runs a script in the page that is shown. */
    public final void injectScript(String script) {
        evaluateJavascript(script, null);
    }

    /** A new load drops the find-in-page results of the page before. */
    public final void onLoadStarted() {
        clearMatches();
    }
}
