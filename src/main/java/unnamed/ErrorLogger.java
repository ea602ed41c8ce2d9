/*
 * Writes the error to the log at error level, then hands it to ErrorReporter with kind 0.
 */
package unnamed;

import android.util.Log;

/**
 * Logs an error under a tag and reports it as non-fatal.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, Throwable error) {
        Log.e(tag, "error", error);
        ErrorReporter.report(error);
    }
}
