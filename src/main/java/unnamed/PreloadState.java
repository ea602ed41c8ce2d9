/*
 * Maps stored ints to states and back through value, so the numbers must stay fixed.
 */
package unnamed;

/**
 * The state of the preload setting, stored by its number.
 */
public enum PreloadState {
    DEFAULT(0),
    MIGRATED(1),
    OBSOLETE(2);

    public final int value;

    PreloadState(int value) {
        this.value = value;
    }

    /** The state stored under the number; an unknown number reads as the default. */
    public static PreloadState fromInt(int value) {
        for (PreloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        // Example: a stored 5 matches no state, so fromInt(5) returns DEFAULT.
        return DEFAULT;
    }
}
