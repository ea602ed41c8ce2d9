/*
 * Static bitmap helper for scaling with optional transparent padding.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Scales a bitmap by a factor; a padding adds that many transparent pixels on each side.
     * Null when the result would be empty or memory runs out.
     */
    static Bitmap scale(Bitmap bitmap, float factor, int padding) {
        // Sizes are rounded: a 100x40 bitmap at factor 0.5 gives 50x20, while at 0.01 it gives 1x0
        // and so returns null.
        int width = Math.round(bitmap.getWidth() * factor);
        int height = Math.round(bitmap.getHeight() * factor);
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (padding <= 0) {
                return scaled;
            }
            // A new ARGB_8888 bitmap starts fully transparent; padding 4 around 50x20 gives 58x28,
            // with the image drawn at (4, 4).
            Bitmap padded = Bitmap.createBitmap(width + 2 * padding, height + 2 * padding, Bitmap.Config.ARGB_8888);
            new android.graphics.Canvas(padded).drawBitmap(scaled, padding, padding, null);
            return padded;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
