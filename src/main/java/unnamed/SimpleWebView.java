/*
 * WebView subclass that turns on JavaScript and DOM storage in its constructor, and keeps the
 * controller and the revertCssClasses flag as public final fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of a SimpleWebviewWrapper, with scripts and DOM storage on; revertCssClasses is the
 * wrapper's layout attribute of that name.
 */
public final class SimpleWebView extends WebView {
    public final WebviewController controller;
    public final boolean revertCssClasses;

    /**
     * Suppresses the lint warning about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public SimpleWebView(Context context, WebviewController controller, boolean revertCssClasses) {
        super(context);
        this.controller = controller;
        this.revertCssClasses = revertCssClasses;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
