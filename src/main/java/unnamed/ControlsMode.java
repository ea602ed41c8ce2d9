/*
 * Holds the two control layout constants. getValues returns a copy, so callers cannot change the
 * shared array.
 */
package unnamed;

/**
 * The layouts of the video controls, numbered from 1; the stored choice is 0-based.
 */
final class ControlsMode {
    static final int DEFAULT = 1;
    static final int COMPACT = 2;

    private static final int[] VALUES = {DEFAULT, COMPACT};

    private ControlsMode() {
    }

    static int[] getValues() {
        return VALUES.clone();
    }
}
