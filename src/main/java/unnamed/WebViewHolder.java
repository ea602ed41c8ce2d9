/*
 * Builds the ad WebView with JavaScript and DOM storage on, zoom and scrollbars off, and
 * AdWebViewClient attached. It keeps the view, its settings and the page-load listener together
 * for HtmlAdView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

final class WebViewHolder
{
    WebView webView;
    PageLoadListener listener;
    WebSettings settings;
    
    @SuppressLint({"SetJavaScriptEnabled"})
    WebViewHolder(Context context, PageLoadListener listener)
    {
        // Built on the application context, which is why the client's link intents need
        // FLAG_ACTIVITY_NEW_TASK.
        this.webView = new WebView(context.getApplicationContext());
        this.listener = listener;
        this.settings = this.webView.getSettings();
        this.settings.setJavaScriptEnabled(true);
        this.settings.setDomStorageEnabled(true);
        this.settings.setSupportZoom(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setWebViewClient(new AdWebViewClient(this));
    }
}
