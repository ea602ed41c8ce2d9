/*
 * Plain int constants, not an enum, for the two theme colours.
 */
package unnamed;

/**
 * Which theme color tints a control.
 */
public final class TintStyle {
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 1;

    private TintStyle() {
    }
}
