package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView of a web page tab.
 */
public class BrowserWebView extends WebView {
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
