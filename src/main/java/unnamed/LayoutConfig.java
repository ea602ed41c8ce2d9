/*
 * An immutable value object whose four int fields the constructor sets once, in the order cache
 * size, content spacing, border size, column width.
 */
package unnamed;

/**
 * Holds the layout values: cache size, content spacing, border size and column width.
 */
public final class LayoutConfig {
    public final int cacheSize;
    public final int contentSpacing;
    public final int borderSize;
    public final int columnWidth;

    public LayoutConfig(int cacheSize, int contentSpacing, int borderSize, int columnWidth) {
        this.cacheSize = cacheSize;
        this.contentSpacing = contentSpacing;
        this.borderSize = borderSize;
        this.columnWidth = columnWidth;
    }
}
