/*
 * A checked exception that keeps both a message and its underlying cause.
 */
package unnamed;

/**
 * An error of the statistics pings that is reported but not fatal.
 */
final class PingException extends Exception {
    PingException(String message, Throwable cause) {
        super(message, cause);
    }
}
