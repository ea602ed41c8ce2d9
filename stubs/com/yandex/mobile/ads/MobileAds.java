// Stand-in for Yandex Mobile Ads' MobileAds settings entry point.
package com.yandex.mobile.ads;

public final class MobileAds {
    private static boolean loggingEnabled;

    private MobileAds() {
    }

    public static void enableLogging(boolean enabled) {
        // The flag is only stored and never read here, whereas the SDK's own call turns its log
        // output on or off.
        loggingEnabled = enabled;
    }
}
