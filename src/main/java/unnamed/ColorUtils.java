package unnamed;

/**
 * Color arithmetic.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The color with its alpha replaced; alpha goes from 0 to 255.
     */
    public static int withAlpha(int color, int alpha) {
        // Keeps the low 24 RGB bits and shifts alpha into the top byte: withAlpha(0xFF336699,
        // 0x80) gives 0x80336699.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
