/*
 * Immutable set of four bounds. For example, (0, 50, 320, 0) sets a 50-pixel minimum height and a
 * 320-pixel maximum width and leaves the other two open. Nothing checks that minimums are below
 * maximums.
 */
package unnamed;

/**
 * The size bounds of ads in pixels; 0 means no bound.
 */
public final class SizeConfig {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;

    public SizeConfig(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
