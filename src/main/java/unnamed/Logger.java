/*
 * Formats each message with String.format and writes it at debug level under the fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes debug log lines under one tag, each with its category.
 */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(LogCategory category, String format, Object... args) {
        // For example, HINTS with "shown %d" and 3 logs "HINTS: shown 3"; a % with no matching
        // argument throws.
        Log.d(tag, category + ": " + String.format(format, args));
    }
}
