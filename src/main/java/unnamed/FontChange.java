/*
 * Whether a font is the initial one, was changed or was reset.
 */
package unnamed;

public enum FontChange {
    INITIAL, CHANGED, RESET
}
