/*
 * An eager singleton that maps a URL to a position in the manager's engine list by comparing
 * hosts.
 */
package unnamed;

import android.net.Uri;

/**
 * Finds which of the search engines a URL belongs to.
 */
public final class SearchEngineRegistry {
    private static final SearchEngineRegistry instance = new SearchEngineRegistry();

    public static SearchEngineRegistry getInstance() {
        return instance;
    }

    /**
     * The position, among all search engines, of the first one whose URL has the same host as
     * url; -1 when none has.
     */
    public int indexOf(String url) {
        // A null url, or one without a host such as "about:blank", gives -1 at once.
        String host = url != null ? Uri.parse(url).getHost() : null;
        if (host == null) {
            return -1;
        }
        int index = 0;
        // getAllEngines returns a copy, so the index counts positions in a snapshot; it matches
        // the live order only until the next reload.
        for (SearchEngine engine : SearchEngineManager.getInstance().getAllEngines()) {
            String engineUrl = engine.getUrl();
            // Hosts must match exactly, so a subdomain does not count here, unlike in findByHost.
            if (engineUrl != null && host.equals(Uri.parse(engineUrl).getHost())) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
