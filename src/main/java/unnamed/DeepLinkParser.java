/*
 * Validates a deep link uri and, when it is valid, posts an external navigation request for it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks a deep link and opens its page.
 */
final class DeepLinkParser {
    private DeepLinkParser() {
    }

    /**
     * A link with a scheme and host is opened in a new tab; anything else is invalid.
     */
    static DeepLinkStatus parse(Uri uri) {
        // A null uri, or one missing its scheme or host, fails before anything is posted.
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return DeepLinkStatus.INVALID_LINK;
        }
        EventDispatcher.post(new NavigationRequest(uri.toString(), NavigationSource.External));
        return DeepLinkStatus.OK;
    }
}
