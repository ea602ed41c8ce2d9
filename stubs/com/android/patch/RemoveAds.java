// Stand-in for com.android.patch.RemoveAds, an outside patch hook called where a native ad load would start; it does nothing.
package com.android.patch;

public final class RemoveAds {
    private RemoveAds() {
    }

    public static void Zero() {
    }
}
