/*
 * Keeps the URL matcher next to the sink its base handler holds; no handling of its own is
 * declared here.
 */
package unnamed;

/**
 * Collects the tab events that matter to search statistics.
 */
final class TabEventListener extends BaseHandler {
    final UrlMatchHandler urlMatcher;

    TabEventListener(EventSink sink, UrlMatchHandler urlMatcher) {
        super(sink);
        this.urlMatcher = urlMatcher;
    }
}
