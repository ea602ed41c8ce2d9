/*
 * URL, optional mirror and headers for opening a stream; a non-null mirror is opened instead of
 * the URL.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class SourceInfo {
    public final Map<String, String> headers = new HashMap<>();

    public final String url;
    public final String mirrorUrl;

    SourceInfo(String url, String mirror) {
        this.url = url;
        this.mirrorUrl = mirror;
    }
}
