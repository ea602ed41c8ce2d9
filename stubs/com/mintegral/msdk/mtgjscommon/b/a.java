// Stand-in for the Mintegral SDK's web view client, under the shrunk name its callers use: reports page loads and load errors.
package com.mintegral.msdk.mtgjscommon.b;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class a extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String url) {
        a(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        a(webView, errorCode, description, failingUrl);
    }

    /** A page failed to load. */
    public void a(WebView webView, int errorCode, String description, String failingUrl) {
    }

    /** A page finished loading. */
    public void a(WebView webView, String url) {
    }
}
