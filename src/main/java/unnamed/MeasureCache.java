/*
 * Remembers one measured size with the specs it was measured under; matches() is a hit only when
 * the flag is set and both specs are equal.
 */
package unnamed;

/**
 * The last measure of a view, for the same measure specs; layout requests make it stale.
 */
public final class MeasureCache {
    public boolean valid;
    public int width;
    public int height;
    private int widthSpec;
    private int heightSpec;

    public boolean matches(int widthSpec, int heightSpec) {
        return valid && this.widthSpec == widthSpec && this.heightSpec == heightSpec;
    }

    public void store(int widthSpec, int heightSpec, int width, int height) {
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
        this.width = width;
        this.height = height;
        valid = true;
    }
}
