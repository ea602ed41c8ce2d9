/*
 * Instances come only from wrap, which turns a null bitmap into a null result. release hands the
 * PooledBitmap back once and clears the reference.
 */
package unnamed;

/**
 * A captured bitmap lent from the pool; release gives it back.
 */
public final class LoadResult {
    private PooledBitmap bitmap;

    private LoadResult(PooledBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static LoadResult wrap(PooledBitmap bitmap) {
        return bitmap != null ? new LoadResult(bitmap) : null;
    }

    /** The bitmap, or null once released. */
    public android.graphics.Bitmap getBitmap() {
        return bitmap != null ? bitmap.bitmap : null;
    }

    public BitmapInfo getInfo() {
        return new BitmapInfo(bitmap.bitmap);
    }

    /** Returns the bitmap to the pool; later calls do nothing. */
    public void release() {
        if (bitmap != null) {
            bitmap.release();
            bitmap = null;
        }
    }
}
