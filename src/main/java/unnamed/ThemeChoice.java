/*
 * Three fixed choices with no data attached.
 */
package unnamed;

/**
 * Which file chooser the user picked.
 */
public enum ThemeChoice {
    DEFAULT,
    SYSTEM,
    CUSTOM
}
