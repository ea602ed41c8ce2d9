// Stands in for the native engine's traffic router behind TrafficRouter: the engine's routing
// rules are not rebuilt, so every URL gets the one route code that `route` holds, the compressed
// (OBML) route unless a test's own call sets another. Installed by robolectric.properties.
package com.opera.android.browser.obml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TrafficRouter.class, isInAndroidSdk = false)
public class ShadowTrafficRouter {
    /** The engine's route codes: 253 through Turbo, -10000 compressed. */
    public static final int TURBO = 253;
    public static final int COMPRESSED = -10000;

    public static int route = COMPRESSED;

    @Implementation
    protected static int nativeSlotForUrl(String url, String host, boolean isOnline, boolean utrModuleEnabled) {
        return route;
    }
}
