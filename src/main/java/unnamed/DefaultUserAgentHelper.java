/*
 * Fetches the platform default user agent on the main thread, returning null when the WebSettings
 * call throws a RuntimeException; requires API 17.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
final class DefaultUserAgentHelper
{
    static String getDefaultUserAgent(Context context)
    {
        ThreadChecker.checkMainThread();

        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
        catch (RuntimeException e) {
            // Ignore
        }
        return userAgent;
    }
}
