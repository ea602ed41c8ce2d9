/*
 * Drives the page of one SimpleWebviewWrapper through static helpers on that class and on its
 * WebView. loadUrl checks the wrapper's URL filter first. It then clears any loading error and
 * tells the wrapper a load was asked for, before the WebView starts loading. reload also clears
 * the error, and each added interface object is kept in the wrapper's list as well.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.opera.android.custom_views.SimpleWebviewWrapper;

/**
 * What a SimpleWebviewWrapper's owner does with its page: load, reload, go back and expose
 * JavaScript interfaces. URLs the wrapper's filter refuses are not loaded.
 */
public final class WebviewController {
    private final SimpleWebviewWrapper wrapper;

    public WebviewController(SimpleWebviewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public boolean loadUrl(String url) {
        if (!SimpleWebviewWrapper.isUrlAllowed(wrapper, url)) {
            // A refused URL leaves the page and its error state untouched and reports false to the
            // caller.
            return false;
        }
        SimpleWebviewWrapper.clearLoadingError(wrapper);
        SimpleWebviewWrapper.requestLoad(wrapper, url);
        SimpleWebviewWrapper.getWebView(wrapper).loadUrl(url);
        return true;
    }

    public void reload() {
        SimpleWebviewWrapper.clearLoadingError(wrapper);
        SimpleWebviewWrapper.getWebView(wrapper).reload();
    }

    public boolean goBack() {
        if (SimpleWebviewWrapper.getWebView(wrapper).canGoBack()) {
            SimpleWebviewWrapper.getWebView(wrapper).goBack();
            return true;
        }
        return false;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        SimpleWebviewWrapper.getInterfaces(wrapper).add(object);
        SimpleWebviewWrapper.getWebView(wrapper).addJavascriptInterface(object, name);
    }
}
