/*
 * Page-load half of HtmlAdView's impression handshake: it fires IMPRESSION if one is already
 * pending, or else records that the page has loaded.
 */
package unnamed;

final class WebViewLoadCallback implements PageLoadListener
{
    final HtmlAdView owner;
    
    WebViewLoadCallback(HtmlAdView owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onPageLoaded()
    {
        if (this.owner.impressionPending)
        {
            this.owner.trackEvent(TextCallback.IMPRESSION);
            return;
        }
        this.owner.pageLoaded = true;
    }
}
