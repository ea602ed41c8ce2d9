/*
 * Immutable: create builds the first match from a results page, and forUrl copies the engine and
 * query onto a later page's URI with an inherited flag the caller chooses.
 */
package unnamed;

import android.net.Uri;

/**
 * A search the user made: the engine, the results page and the query. Pages opened from the
 * results carry the match on, so the query stays known.
 */
public final class UrlMatch {
    public final String engine;
    public final Uri url;
    public final String query;
    /** Whether the match came from an earlier page rather than from the results page itself. */
    public final boolean inherited;

    private UrlMatch(String engine, Uri url, String query, boolean inherited) {
        this.engine = engine;
        this.url = url;
        this.query = query;
        this.inherited = inherited;
    }

    /** The match of a search's results page, or null without a query or page. */
    public static UrlMatch create(String engine, String searchUrl, String query) {
        // An empty query also gives null, e.g. create(engine, url, "") returns no match.
        return searchUrl != null && query != null && !query.isEmpty()
                ? new UrlMatch(engine, Uri.parse(searchUrl), query, false) : null;
    }

    /** The same search, for a page reached from this one. */
    public UrlMatch forUrl(String pageUrl, boolean inherited) {
        // A null page URL gives null, so callers must check the result before using it.
        return pageUrl != null ? new UrlMatch(engine, Uri.parse(pageUrl), query, inherited) : null;
    }
}
