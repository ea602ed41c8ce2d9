/*
 * Holds int constants for card provider modes; the class cannot be instantiated.
 */
package unnamed;

/**
 * When card providers fill their slots.
 */
final class Mode {
    /**
     * Slots are filled when they are shown, not in advance.
     */
    static final int MODE_DEFERRED = 1;

    private Mode() {
    }
}
