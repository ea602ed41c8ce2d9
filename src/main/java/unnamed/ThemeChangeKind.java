/*
 * The two outcomes reported when the theme chooser closes.
 */
package unnamed;

/**
 * Whether closing the theme chooser left a new theme.
 */
public enum ThemeChangeKind {
    CHANGED,
    UNCHANGED
}
