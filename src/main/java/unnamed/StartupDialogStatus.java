/*
 * Each status has a fixed stored number that is separate from its ordinal, so reordering the
 * constants does not change what is stored.
 */
package unnamed;

/**
 * Whether the language dialog was shown at the first start; LEGACY for installs from before it existed. Stored as its value.
 */
public enum StartupDialogStatus {
    NOT_SHOWN(0),
    SHOWN(1),
    LEGACY(2);

    public final int value;

    StartupDialogStatus(int value) {
        this.value = value;
    }

    /** The status stored as the value; unknown values read as NOT_SHOWN. */
    public static StartupDialogStatus fromInt(int value) {
        // A linear search of the three values. For example, 2 gives LEGACY, while 7 or -1 falls
        // back to NOT_SHOWN.
        for (StartupDialogStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NOT_SHOWN;
    }
}
