/*
 * Records one navigation for the stats: its URL, its origin, its kind, and a transition and a
 * cache flag, which are null when the event is built through of.
 */
package unnamed;

/**
 * A navigation as the stats record it: where it came from, what kind it is and its URL.
 */
public class PageNavigationEvent {
    public final String url;
    public final NavigationOrigin origin;
    public final NavigationType type;
    /**
     * Nullable, like cached, so that an unknown value stays distinct from a known one.
     */
    public final String transition;
    public final Boolean cached;

    public PageNavigationEvent(String url, NavigationOrigin origin, NavigationType type, String transition, Boolean cached) {
        this.url = url;
        this.origin = origin;
        this.type = type;
        this.transition = transition;
        this.cached = cached;
    }

    /**
     * A navigation a tab has carried out: typed addresses and searches come from the address bar,
     * external ones from other apps, the rest from pages.
     */
    public static PageNavigationEvent of(String url, NavigationSource source) {
        // External maps to EXTERNAL, and Typed, SearchQuery and SearchSuggestion map to
        // ADDRESS_BAR. Every other source, null included, maps to PAGE.
        NavigationOrigin origin = source == NavigationSource.External ? NavigationOrigin.EXTERNAL
                : source == NavigationSource.Typed || source == NavigationSource.SearchQuery
                || source == NavigationSource.SearchSuggestion ? NavigationOrigin.ADDRESS_BAR : NavigationOrigin.PAGE;
        // SearchQuery gives SEARCH, SearchSuggestion gives SUGGESTED and everything else gives
        // URL. For example, a Typed source becomes an ADDRESS_BAR navigation of type URL.
        NavigationType type = source == NavigationSource.SearchQuery ? NavigationType.SEARCH
                : source == NavigationSource.SearchSuggestion ? NavigationType.SUGGESTED : NavigationType.URL;
        return new PageNavigationEvent(url, origin, type, null, null);
    }
}
