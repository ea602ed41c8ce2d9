/*
 * Three values; NONE means no side relative to the anchor is chosen.
 */
package unnamed;

/**
 * Where a popup sits relative to its anchor.
 */
public enum PopupPosition {
    NONE,
    ABOVE,
    BELOW
}
