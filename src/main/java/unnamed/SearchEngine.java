/*
 * Holds one engine's fixed addresses and its changeable flags: hidden and custom start false, and
 * enabled and ads start true. Callers change the flags through the public fields, and the getters
 * read them.
 */
package unnamed;

import android.net.Uri;

/**
 * A search engine: its name, the search address with "%s" where the query goes, the suggestion
 * address and icon, and whether it is hidden, the user's own, enabled and allows ads.
 */
public class SearchEngine {
    public final String id;
    public final String name;
    private final String url;
    public final String suggestUrl;
    public final String iconUrl;
    public boolean hidden;
    public boolean custom;
    public boolean enabled = true;
    public boolean ads = true;

    public SearchEngine(String id, String name, String url, String suggestUrl, String iconUrl) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.suggestUrl = suggestUrl;
        this.iconUrl = iconUrl;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Takes the host from the search template, not from suggestUrl or iconUrl.
     */
    public final String getHost() {
        return StringUtils.getHost(url);
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isCustom() {
        return custom;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean allowsAds() {
        return ads;
    }

    /** The search address for the query: the template with "%s" replaced by the encoded query. */
    public final String buildSearchUrl(String template, String query) {
        // Uses the template passed in, not this engine's url, and replaces every "%s". Uri.encode
        // escapes the query, so "a b&c" goes in as "a%20b%26c".
        return template.replace("%s", Uri.encode(query));
    }
}
