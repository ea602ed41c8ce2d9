/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * Thrown when an ad provider config cannot be turned into an ad source.
 */
final class ConfigException extends Exception {
    ConfigException(String message) {
        super(message);
    }
}
