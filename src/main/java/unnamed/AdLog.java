/*
 * Sends ad errors to the Android log at error level under one shared tag.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the ad code.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
