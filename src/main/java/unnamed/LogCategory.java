/*
 * Log categories; Logger prints the category name before each message.
 */
package unnamed;

/**
 * The parts of the app a log line is about.
 */
public enum LogCategory {
    HINTS
}
