/*
 * Pairs each state with a fixed int for storage, and fromInt turns a stored int back into a state
 * by a linear scan.
 */
package unnamed;

/**
 * Whether the social network's pages are preloaded. Stored as its value.
 */
public enum FacebookPreload {
    NONE(0),
    ENABLED(1),
    DISABLED(2);

    public final int value;

    FacebookPreload(int value) {
        this.value = value;
    }

    /** The state stored as the value; unknown values read as NONE. */
    public static FacebookPreload fromInt(int value) {
        // For example, fromInt(2) returns DISABLED and fromInt(7) returns NONE.
        for (FacebookPreload state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NONE;
    }
}
