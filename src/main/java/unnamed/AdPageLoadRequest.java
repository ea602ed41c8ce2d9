/*
 * Carries the URL, referrer and navigation source of the page to open, all fixed at construction.
 */
package unnamed;

/**
 * Asks for a page opened from an ad page to be loaded in a new tab.
 */
public final class AdPageLoadRequest {
    public final String url;
    public final String referrer;
    public final NavigationSource source;

    public AdPageLoadRequest(String url, String referrer, NavigationSource source) {
        this.url = url;
        this.referrer = referrer;
        this.source = source;
    }
}
