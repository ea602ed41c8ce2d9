// Stand-in for Chromium base's ContextUtils: holds the application context.
package org.chromium.base;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    /** Sets the application context. */
    public static void a(Context context) {
        applicationContext = context;
    }

    /** Hands the application context to the native side; no native library is loaded here. */
    public static void a() {
    }
}
