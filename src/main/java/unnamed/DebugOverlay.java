/*
 * Holds one static flag for the debug overlay, false until something sets it.
 */
package unnamed;

final class DebugOverlay {
    static boolean enabled;

    private DebugOverlay() {
    }
}
