/*
 * Each status has a fixed int that is stored in place of its ordinal, and fromInt reads it back by
 * a linear scan.
 */
package unnamed;

/**
 * Whether the location sharing dialog was shown; LEGACY for installs from before it existed. Stored as its value.
 */
public enum LocationDialogStatus {
    NOT_SHOWN(0),
    SHOWN(1),
    LEGACY(2);

    public final int value;

    LocationDialogStatus(int value) {
        this.value = value;
    }

    /** The status stored as the value; unknown values read as NOT_SHOWN. */
    public static LocationDialogStatus fromInt(int value) {
        // For example, 2 gives LEGACY, while 5 matches no status and falls through.
        for (LocationDialogStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NOT_SHOWN;
    }
}
