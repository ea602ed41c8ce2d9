/*
 * Classifies each page navigation for the stats record and passes activity and flush notices on to
 * OspManager2. A navigation to a Google host with a non-empty q query counts as a search.
 * SearchEngineMatcher remembers the last ei value and query, so redirects of the same search are
 * not counted twice. A counted search marks the engine stats by source; any other URL is checked
 * for a new Yandex text query, which increments counter 12.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

final class UrlMatchHandler implements PageListener {
    /**
     * Starts at -1 until setPageState is called; this class only stores the value and returns it.
     */
    private int pageState = -1;
    private final OspManager2 owner;
    private final RecordHolder store;
    private final SearchEngineMatcher queryState;

    UrlMatchHandler(OspManager2 owner, RecordHolder store, SearchEngineMatcher queryState) {
        this.owner = owner;
        this.store = store;
        this.queryState = queryState;
    }

    @Override
    public final void onActivity() {
        owner.updateLastActiveTime();
    }

    @Override
    public final void setPageState(int pageState) {
        this.pageState = pageState;
    }

    @Override
    public final void onNavigation(String url, NavigationSource source) {
        Uri uri = Uri.parse(url);
        SearchEngineMatcher matcher = this.queryState;
        String host = uri.getHost();
        int i;
        if (host == null) {
            i = 0;
        } else if (!SearchEngineMatcher.GOOGLE_PATTERN.matcher(host).matches()) {
            i = 0;
        } else {
            String query = StringUtils.getQueryParam(uri, "q");
            String fragment = uri.getFragment();
            String searchQuery;
            // The query may also be carried in the fragment.
            if (TextUtils.isEmpty(fragment)
                    || TextUtils.isEmpty(searchQuery = StringUtils.getQueryParam(Uri.parse("http://example.com/m?" + fragment), "q"))) {
                searchQuery = query;
            }
            if (TextUtils.isEmpty(searchQuery)) {
                i = 0;
            } else {
                String eventId = StringUtils.getQueryParam(uri, "ei");
                String previousMedium = matcher.medium;
                matcher.medium = eventId;
                // A change to a different non-empty ei value means a new search, so it counts and
                // its query is remembered.
                if (!TextUtils.isEmpty(previousMedium) && !previousMedium.equals(eventId)) {
                    matcher.source = searchQuery;
                    i = 1;
                } else {
                    String gfeRedirect = StringUtils.getQueryParam(uri, "gfe_rd");
                    String gwsRedirect = StringUtils.getQueryParam(uri, "gws_rd");
                    // With no redirect parameters the search counts, and the query is remembered
                    // only when ei is empty.
                    if (TextUtils.isEmpty(gfeRedirect) && TextUtils.isEmpty(gwsRedirect)) {
                        if (TextUtils.isEmpty(eventId)) {
                            matcher.source = searchQuery;
                        }
                        i = 1;
                    } else {
                        // A redirect consumes the remembered query and counts only if its own
                        // query differs; with cats remembered, a redirect for cats is not counted.
                        String previousSource = matcher.source;
                        matcher.source = null;
                        if (searchQuery.equals(previousSource)) {
                            i = 0;
                        } else {
                            i = 1;
                        }
                    }
                }
            }
        }
        if (i != 0) {
            EngineStats engineStats = store.getRecord().getOrCreateCounter().getEngineStats();
            // A URL with this client parameter marks source 2, plus 0 for a typed query or
            // suggestion or 1 for an error page; a search without it marks 3.
            if (url.contains("client=ms-opera-mini-android")) {
                engineStats.markSource(2);
                if (source != NavigationSource.SearchQuery && source != NavigationSource.SearchSuggestion) {
                    if (source == NavigationSource.ErrorPage) {
                        engineStats.markSource(1);
                    }
                } else {
                    engineStats.markSource(0);
                }
            } else {
                engineStats.markSource(3);
            }
        } else {
            SearchEngineMatcher queryState = this.queryState;
            String cleaned = StringUtils.normalizeUrl(url);
            int isYandex;
            if (SearchEngineMatcher.isYandexSearch(cleaned)) {
                String text = StringUtils.getQueryParam(Uri.parse(url), "text");
                // A Yandex query counts only when its text differs from the one last kept in
                // campaign, so repeated loads of the same results page count once.
                if (text != null && !text.equals(queryState.campaign)) {
                    queryState.campaign = text;
                    isYandex = 1;
                } else {
                    isYandex = 0;
                }
            } else {
                isYandex = 0;
            }
            if (isYandex != 0) {
                store.getRecord().getOrCreateCounter().increment(12);
            }
        }
    }

    @Override
    public final void onFlush() {
        OspManager2.flushSync(owner);
    }

    @Override
    public final int getPageState() {
        return pageState;
    }
}
