/*
 * Static argument guard: requirePositive returns a value above zero unchanged and otherwise throws
 * with its name, e.g. "size > 0 required but it was 0".
 */
package unnamed;

/**
 * Checks of numeric arguments that throw with the argument's name.
 */
final class ArgChecks {
    private ArgChecks() {
    }

    static int requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
