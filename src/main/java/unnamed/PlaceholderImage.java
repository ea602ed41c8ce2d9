/*
 * Creates the placeholder bitmap lazily, once per constant, and hands every caller the same
 * instance.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Placeholder images shown where an image could not be loaded: a plain grey square.
 */
public enum PlaceholderImage {
    IMAGE_PLACEHOLDER(0xffbdbdbd);

    private final int color;
    private Bitmap bitmap;

    PlaceholderImage(int color) {
        this.color = color;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two bitmaps; the bitmap is 64 by
     * 64 in ARGB_8888, filled with the constant's colour.
     */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
        }
        return bitmap;
    }
}
