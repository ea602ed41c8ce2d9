/*
 * Decides whether a URL's host belongs to one of a fixed set of ad network domains.
 */
package unnamed;

import android.net.Uri;

/**
 * Recognises the click addresses of ad networks, which open in the browser.
 */
public final class AdUrlMatcher {
    private static final String[] AD_HOSTS = {
            "googleadservices.com", "doubleclick.net", "googlesyndication.com", "app.adjust.com"
    };

    private AdUrlMatcher() {
    }

    public static boolean isAdUrl(String url) {
        String host = Uri.parse(url).getHost();
        // A relative or malformed URL has no host, so it is not an ad URL.
        if (host == null) {
            return false;
        }
        for (String adHost : AD_HOSTS) {
            // Matches the domain itself or any subdomain of it. The dot prefix stops a host that
            // merely ends in the same letters from matching.
            if (host.equals(adHost) || host.endsWith("." + adHost)) {
                return true;
            }
        }
        return false;
    }
}
