/*
 * Builds a full-size overlay holding a JavaScript-enabled WebView, attaches it to the content view
 * found from an anchor view, and loads the ad URL in it. The overlay takes the focus so that it
 * gets the back key. Back walks through the page history and, when none is left, removes the
 * overlay and destroys its WebView.
 */
package com.opera.ad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import unnamed.UserAgentFilter;
import unnamed.WebViewUtils;

/**
 * Shows an ad's web page in a WebView laid over the activity content; back closes it.
 */
public class WebOverlayView extends FrameLayout {
    public WebView webView;

    public WebOverlayView(Context context) {
        super(context);
        // Needed so that requestFocus in show succeeds and key events reach dispatchKeyEvent.
        setFocusableInTouchMode(true);
    }

    /**
     * Loads url over the content view that holds anchor, with the user agent that resolver gives.
     */
    public static WebOverlayView show(Context context, String url, View anchor, UserAgentFilter resolver) {
        ViewGroup content = (ViewGroup) WebViewUtils.findContentView(context, anchor);
        if (content == null) {
            // Without a content view there is nowhere to attach the overlay, so nothing is created
            // and callers get null.
            return null;
        }
        WebOverlayView overlay = new WebOverlayView(context);
        overlay.webView = new WebView(context);
        overlay.webView.getSettings().setJavaScriptEnabled(true);
        WebViewUtils.applyUserAgentFilter(resolver, overlay.webView.getSettings());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        overlay.webView.setWebViewClient(new WebViewClient());
        overlay.addView(overlay.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay.webView.loadUrl(url);
        overlay.requestFocus();
        return overlay;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of back is acted on; the press goes to super like any other key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                WebViewUtils.removeFromParent(this);
                if (webView != null) {
                    webView.destroy();
                    // Cleared so that a later back press does not touch the destroyed WebView.
                    webView = null;
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
