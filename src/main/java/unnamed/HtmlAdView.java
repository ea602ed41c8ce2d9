/*
 * Ad view that shows HTML creative in a WebView. It reports an IMPRESSION only once the view is
 * counted as impressed and the page has loaded, whichever happens last. isImpressed and
 * WebViewLoadCallback share the pageLoaded and impressionPending flags. The first side to run
 * records its flag, and the second one fires the event.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.ad.view.AbstractAdView;

public final class HtmlAdView extends AbstractAdView
implements AdTouchTracker
{
    private WebViewHolder webHolder;
    boolean impressionPending;
    boolean pageLoaded;
    
    public HtmlAdView(Context context)
    {
        super(context);
        this.touchTracker = this;
    }
    
    @Override
    protected final View createContentView()
    {
        this.webHolder = new WebViewHolder(this.context, new WebViewLoadCallback(this));
        addView(this.webHolder.webView, new FrameLayout.LayoutParams(-1, -1));
        return this.webHolder.webView;
    }
    
    @Override
    protected final boolean isImpressed()
    {
        if (this.pageLoaded)
        {
            trackEvent(TextCallback.IMPRESSION);
            return true;
        }
        // The page is not loaded yet, so the impression is deferred to the load callback, and true
        // is returned in both cases.
        this.impressionPending = true;
        return true;
    }
    
    public final void loadHtml(String html)
    {
        if (this.webHolder != null)
        {
            WebViewUtils.applyUserAgentFilter(this.clickCallback, this.webHolder.settings);
            this.webHolder.webView.loadData(html, "text/html", "UTF-8");
            WebViewUtils.enableThirdPartyCookies(this.webHolder.webView);
        }
    }
    
    @Override
    protected final void bindContent()
    {
        // Destroys the current WebView and resets both impression flags, so no earlier state
        // carries over to new content.
        if (this.webHolder != null)
        {
            WebViewUtils.removeFromParent(this.webHolder.webView);
            this.webHolder.webView.removeAllViews();
            this.webHolder.webView.destroy();
        }
        this.impressionPending = false;
        this.pageLoaded = false;
    }
    
    @Override
    protected final void refreshContent()
    {
    }
    
    @Override
    public final void onClose()
    {
        super.handleClick();
    }
}
