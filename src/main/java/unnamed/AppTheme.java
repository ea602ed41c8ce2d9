/*
 * The two app themes, light and dark.
 */
package unnamed;

public enum AppTheme {
    LIGHT,
    DARK
}
