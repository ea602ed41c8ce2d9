package unnamed;

/**
 * A navigation as the stats record it: where it came from, what kind it is and its URL.
 */
public class PageNavigationEvent {
    public final String url;
    public final NavigationOrigin origin;
    public final NavigationType type;
    public final String transition;
    public final Boolean cached;

    public PageNavigationEvent(String url, NavigationOrigin origin, NavigationType type, String transition, Boolean cached) {
        this.url = url;
        this.origin = origin;
        this.type = type;
        this.transition = transition;
        this.cached = cached;
    }
}
