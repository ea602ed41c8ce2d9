/*
 * WebView client for ad pages. It cancels any page load that hits an SSL error and passes renderer
 * crashes to RenderProcessHandler. When a page finishes, it tells the holder's page-load listener.
 * It sends http and https navigations to an external viewer, and both shouldOverrideUrlLoading
 * overloads apply the same rule.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdWebViewClient extends WebViewClient
{
    final WebViewHolder holder;
    
    AdWebViewClient(WebViewHolder webViewHolder)
    {
        this.holder = webViewHolder;
    }
    
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Cancelling stops the load rather than continuing past the certificate error.
        handler.cancel();
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
    {
        return RenderProcessHandler.handle(view, detail);
    }
    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // The holder's listener is how HtmlAdView learns the page is ready, through
        // WebViewLoadCallback.
        this.holder.listener.onPageLoaded();
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        Uri url = request.getUrl();
        if (URLUtil.isNetworkUrl(url.toString()))
        {
            Intent intent = new Intent("android.intent.action.VIEW", url);
            // The WebView is built on the application context, which is not an Activity, so
            // starting an activity from it needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.holder.webView.getContext().startActivity(intent);
            // Returning true stops the WebView from loading the link itself, while non-network
            // schemes return false and load in place.
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (URLUtil.isNetworkUrl(url))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.holder.webView.getContext().startActivity(intent);
            return true;
        }
        return false;
    }
}
