/*
 * Recognises URLs of WebView's built-in "about:" pages and extracts the page name after the
 * prefix.
 */
package unnamed;

import java.util.Locale;

/**
 * The pages that WebView shows itself rather than loads from the web: "about:" pages.
 */
final class InternalPages {
    private static final String ABOUT_PREFIX = "about:";

    private InternalPages() {
    }

    /** The name of the internal page of the URL, or null for any other URL. */
    static String find(String url) {
        if (url == null || !url.toLowerCase(Locale.US).startsWith(ABOUT_PREFIX)) {
            return null;
        }
        // The prefix check ignores case but the name keeps its case, so "ABOUT:Blank" gives
        // "Blank".
        return url.substring(ABOUT_PREFIX.length());
    }
}
