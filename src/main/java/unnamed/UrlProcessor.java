/*
 * A stateless singleton; both public entry points delegate to process, so addresses of either kind
 * are cleaned the same way.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Finishes the tracking and click addresses of ads: macros still left in braces are removed and
 * the address is trimmed; an address that ends up empty becomes null.
 */
public final class UrlProcessor {
    private static final UrlProcessor INSTANCE = new UrlProcessor();
    /**
     * Matches a brace and everything up to the next closing brace, so "a{X}b" becomes "ab".
     */
    private static final Pattern LEFT_MACROS = Pattern.compile("\\{[^}]*\\}");

    private UrlProcessor() {
    }

    public static UrlProcessor getInstance() {
        return INSTANCE;
    }

    public String process(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String result = LEFT_MACROS.matcher(url).replaceAll("").trim();
        // An address made only of macros and spaces, such as " {X} ", ends up empty and returns
        // null.
        return result.isEmpty() ? null : result;
    }

    public String processUrl(String url) {
        return process(url);
    }

    public String processTrackingUrl(String url) {
        return process(url);
    }
}
