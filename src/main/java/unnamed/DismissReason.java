/*
 * Five reasons a popup or sheet changed visibility, with SHOW first.
 */
package unnamed;

/**
 * Why a popup or sheet went away, or was shown.
 */
public enum DismissReason {
    SHOW,
    HIDE,
    HIDDEN,
    DISMISSED,
    CLICK
}
