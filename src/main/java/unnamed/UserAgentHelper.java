/*
 * Returns WebView's default user agent, or null when that call throws a RuntimeException; the
 * annotation reflects that WebSettings.getDefaultUserAgent exists only from API 17, so callers
 * must check the level first.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
final class UserAgentHelper {
    static String getDefaultUserAgent(Context context) {
        ThreadPoolManager.warmUp();
        String ua = null;
        try {
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
        }
        return ua;
    }
}
