/*
 * An immutable request whose url, source, history offset and callback are fixed at creation. The
 * public constructor sets offset 0 and no callback; the package-private constructor and the
 * builder can set all four.
 */
package unnamed;

/**
 * Asks the browser to open a URL, or, with no URL, to move in the active tab's history by
 * target steps; the callback learns whether a page was loaded.
 */
public final class NavigationRequest {
    public final String url;
    public final NavigationSource source;
    public final int target;
    public final Callback<Boolean> callback;

    public NavigationRequest(String url, NavigationSource source) {
        this(url, source, 0, null);
    }

    NavigationRequest(String url, NavigationSource source, int target, Callback<Boolean> callback) {
        this.url = url;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    static NavigationRequestBuilder builder() {
        return new NavigationRequestBuilder();
    }
}
