/*
 * Implementations apply their tint again from the current theme colours.
 */
package unnamed;

/**
 * A control tinted with the theme colors, told to tint itself again when they change.
 */
public interface TintableView {
    void refreshStyle();
}
