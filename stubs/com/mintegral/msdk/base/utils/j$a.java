// Stand-in for the Mintegral SDK's app store link check, under the shrunk name its callers use.
package com.mintegral.msdk.base.utils;

public final class j$a {
    private j$a() {
    }

    /** Whether the URL is an app store link. */
    public static boolean a(String url) {
        return url.startsWith("market://") || url.startsWith("https://play.google.com/store/");
    }
}
