/*
 * A null check that returns its argument, so it fits inline in assignments; null throws
 * NullPointerException with the message.
 */
package unnamed;

/**
 * Argument checks.
 */
final class ObjectChecks {
    private ObjectChecks() {
    }

    static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
