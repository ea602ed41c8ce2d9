/*
 * Static pass-throughs to StringUtils under the names the media and statistics code uses; they
 * return exactly what StringUtils returns.
 */
package unnamed;

import java.net.URL;

/**
 * URL checks for the media and statistics code.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isInternalUrl(String url) {
        return StringUtils.isInternalUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return StringUtils.isValidUrl(url);
    }

    public static URL toUrl(String url) {
        return StringUtils.toUrl(url);
    }
}
