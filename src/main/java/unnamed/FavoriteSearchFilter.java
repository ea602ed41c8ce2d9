/*
 * Filter that matches a favorite when its lowercased URL begins with the prefix, when its host
 * begins with it, or, for prefixes of three or more characters, when any URL part after the first
 * begins with it. Unless subdomains are included, ExternalFavorite items never match.
 */
package unnamed;

import android.text.TextUtils;

public final class FavoriteSearchFilter implements FavoriteFilter {
    final String prefix;
    final boolean includeSubdomains;

    public FavoriteSearchFilter(String prefix, boolean includeSubdomains) {
        // Lowercased once so that comparisons ignore case; a null prefix throws here.
        this.prefix = prefix.toLowerCase();
        this.includeSubdomains = includeSubdomains;
    }

    /**
     * Determines if the favorite item satisfies the filter.
     * @param fav The favorite item to filter against.
     * @return true if the favorite is eligible, false if not.
     */
    @Override
    public boolean matches(FavoriteItem fav) {
        if (!this.includeSubdomains && fav instanceof ExternalFavorite) {
            return false;
        }
        String url = fav.getUrl().toLowerCase();
        // A prefix that carries a scheme is compared against the full URL, and a prefix starting
        // with www against the URL with its scheme removed.
        if (StringUtils.hasScheme(this.prefix) && url.startsWith(this.prefix)) {
            return true;
        } else if (this.prefix.startsWith("www") && StringUtils.stripScheme(url).startsWith(this.prefix)) {
            return true;
        } else {
            String host = StringUtils.getHost(url);
            if (!(TextUtils.isEmpty(host) || !host.startsWith(this.prefix))) {
                return true;
            } else if (this.prefix.length() >= 3) {
                // Parts are checked from index 1 onward, so the first part never matches on its
                // own.
                String[] parts = StringUtils.splitUrl(url);
                for (int i = 1; i < parts.length; i++) {
                    if (parts[i].startsWith(this.prefix)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
