/*
 * A static holder whose one FlagsState is created when the class loads, so every caller of
 * getState shares and changes the same object.
 */
package unnamed;

/**
 * Holds the one ads flags state of the process.
 */
public final class FlagsProvider {
    private static final FlagsState state = new FlagsState();

    private FlagsProvider() {
    }

    public static FlagsState getState() {
        return state;
    }

    /**
     * The flags have no defaults of their own to load; their values are read from the flags
     * preferences.
     */
    public static void ensureLoaded() {
    }
}
