package unnamed;

/**
 * Checks of arguments that throw with the given message.
 */
final class ArgChecks {
    private ArgChecks() {
    }

    static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    static int requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
