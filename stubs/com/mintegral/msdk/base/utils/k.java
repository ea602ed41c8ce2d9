// Stand-in for the Mintegral SDK's device helper, under the shrunk name its callers use.
package com.mintegral.msdk.base.utils;

import android.content.Context;

public final class k {
    private k() {
    }

    /** The screen width in pixels. */
    public static int k(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
