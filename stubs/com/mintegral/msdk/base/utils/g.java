// Stand-in for the Mintegral SDK's log helper, under the shrunk name its callers use: writes to the Android log.
package com.mintegral.msdk.base.utils;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        Log.w(tag, message);
    }
}
