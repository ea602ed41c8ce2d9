/*
 * Thin static wrappers that send native library messages to Android's log at info and error level.
 */
package unnamed;

import android.util.Log;

/**
 * Logging of the native library code.
 */
final class NativeLog {
    private NativeLog() {
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
