/*
 * Groups seven lists of navigation statistics records, one per record kind, each created empty
 * with the object. The getters hand out the live lists, not copies, so callers add records
 * directly and everyone holding a list sees the same contents. The lists are plain ArrayLists with
 * no locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavigationStats {
    /**
     * The list fields are final, so each list is never replaced, only changed in place.
     */
    private final List<ContentSourceRecord> contentSources = new ArrayList<>();
    private final List<RedirectRecord> redirects = new ArrayList<>();
    private final List<BlockedRedirectRecord> blockedRedirects = new ArrayList<>();
    private final List<ExternalRedirectRecord> externalRedirects = new ArrayList<>();
    private final List<RedirectTimingRecord> redirectTimings = new ArrayList<>();
    private final List<RedirectErrorRecord> redirectErrors = new ArrayList<>();
    private final List<RedirectChainRecord> redirectChains = new ArrayList<>();

    public List<ContentSourceRecord> getContentSources() {
        return contentSources;
    }

    public List<RedirectRecord> getRedirects() {
        return redirects;
    }

    public List<BlockedRedirectRecord> getBlockedRedirects() {
        return blockedRedirects;
    }

    public List<ExternalRedirectRecord> getExternalRedirects() {
        return externalRedirects;
    }

    public List<RedirectTimingRecord> getRedirectTimings() {
        return redirectTimings;
    }

    public List<RedirectErrorRecord> getRedirectErrors() {
        return redirectErrors;
    }

    public List<RedirectChainRecord> getRedirectChains() {
        return redirectChains;
    }
}
