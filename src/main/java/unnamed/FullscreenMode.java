/*
 * Two-state switch saying whether fullscreen is off or on.
 */
package unnamed;

public enum FullscreenMode {
    DISABLED,
    ENABLED
}
