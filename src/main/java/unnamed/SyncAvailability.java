/*
 * Each call probes the cookie store again; a runtime failure during the lookup reads as
 * unavailable rather than propagating.
 */
package unnamed;

import android.webkit.CookieManager;

/**
 * Cookie sync needs the WebView's cookie store, which is missing when the device has no usable
 * WebView.
 */
final class SyncAvailability
{
    static boolean isAvailable()
    {
        try {
            return CookieManager.getInstance() != null;
        }
        catch (RuntimeException e) {
            return false;
        }
    }
}
