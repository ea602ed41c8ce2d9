/*
 * Holds static state for a deferred deep link. init fixes a deadline once, and checkDeferred hands
 * that deadline to the browser activity the first time the link value is found.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Waits for a deferred deep link, the link an install campaign leaves for the first start; it
 * is looked for until the deep link timeout has passed.
 */
final class DeepLinkTracker {
    private static long timeoutTime;
    private static boolean handled;

    private DeepLinkTracker() {
    }

    static void init() {
        // Zero means the deadline is unset, so later init calls keep the first one.
        if (timeoutTime == 0) {
            timeoutTime = SystemClock.elapsedRealtime() + BrowserActivity.deepLinkTimeoutMillis;
        }
    }

    static void checkDeferred() {
        if (!handled && AppServices.createLocationHelper().getString("fb_deeplink") != null) {
            // Set before handling, so later checks never hand the link over again.
            handled = true;
            BrowserActivity.handleDeferredDeepLink(timeoutTime);
        }
    }
}
