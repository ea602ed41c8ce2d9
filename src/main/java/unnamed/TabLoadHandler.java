/*
 * Keeps the record store and the URL matcher next to its base handler's sink; no handling of its
 * own is declared here.
 */
package unnamed;

/**
 * Collects the page loads of tabs into the statistics record.
 */
final class TabLoadHandler extends BaseHandler {
    final RecordHolder store;
    final UrlMatchHandler urlMatcher;

    TabLoadHandler(EventSink sink, RecordHolder store, UrlMatchHandler urlMatcher) {
        super(sink);
        this.store = store;
        this.urlMatcher = urlMatcher;
    }
}
