/*
 * Decides once, when built, whether a bitmap is blank: null, zero-sized, or the same colour at
 * every sampled pixel.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Facts about a captured bitmap; a blank one has a single colour all over.
 */
public final class BitmapInfo {
    private final boolean blank;

    public BitmapInfo(Bitmap bitmap) {
        blank = bitmap == null || isSingleColor(bitmap);
    }

    private static boolean isSingleColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return true;
        }
        int first = bitmap.getPixel(0, 0);
        // Samples a grid of about 16 steps per side: a 100-pixel width gives step 6, checking x =
        // 0, 6, ... 96; under 16 pixels every column is checked.
        int stepX = Math.max(1, width / 16);
        int stepY = Math.max(1, height / 16);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                // Any sampled pixel that differs from the top-left one, alpha included, means the
                // bitmap is not blank.
                if (bitmap.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isBlank() {
        return blank;
    }
}
