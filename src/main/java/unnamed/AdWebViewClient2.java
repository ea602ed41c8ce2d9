/*
 * Web view client that sends each navigation to an external app when it can and lets the WebView
 * load it otherwise. Both shouldOverrideUrlLoading overloads try tryOpenExternal first, and a true
 * result stops the WebView from loading the URL. Loss of the render process is passed to
 * AdClickRouter, which destroys the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdWebViewClient2 extends WebViewClient {
    final AdClickRouter router;

    AdWebViewClient2(AdClickRouter adClickRouter) {
        this.router = adClickRouter;
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return AdClickRouter.handleRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * Returns true only when the URL is an external link, some activity can handle it and the
     * launch does not throw. Parse errors and launch failures return false, so the WebView loads
     * the page itself.
     */
    private boolean tryOpenExternal(String str) {
        try {
            Intent parseUri = Intent.parseUri(str, 1);
            parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
            parseUri.setComponent(null);
            parseUri.setSelector(null);
            if (IntentUtils.isExternalLink(str) && IntentUtils.canHandle(this.router.context, parseUri)) {
                Activity findActivity = WebViewUtils.findActivity(this.router.view);
                if (findActivity != null) {
                    findActivity.startActivity(parseUri);
                    return true;
                }
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which an activity launch needs when
                // it starts from a non-Activity context.
                parseUri.addFlags(268435456);
                this.router.context.startActivity(parseUri);
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return tryOpenExternal(webResourceRequest.getUrl().toString()) || super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The String overload is the older callback, which the platform uses where the
        // request-based one does not exist.
        return tryOpenExternal(str) || super.shouldOverrideUrlLoading(webView, str);
    }
}
