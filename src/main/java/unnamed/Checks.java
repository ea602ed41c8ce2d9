/*
 * Each check throws NullPointerException for a null argument and otherwise returns it, so a check
 * can wrap an assignment inline.
 */
package unnamed;

/**
 * Argument checks.
 */
final class Checks {
    private Checks() {
    }

    static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The same check, but the exception carries no message.
     */
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
