/*
 * Recycles bitmaps through a static pool shared by all callers and guarded by locking on the list:
 * obtain takes an exact size and config match out of the pool or allocates, and release puts the
 * bitmap back while there is room.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A bitmap taken from a small pool; release returns it so the next request of the same size and
 * config reuses it instead of allocating.
 */
public final class PooledBitmap {
    private static final int MAX_POOLED = 4;
    private static final List<Bitmap> pool = new ArrayList<>();
    public Bitmap bitmap;

    private PooledBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PooledBitmap obtain(int width, int height, Bitmap.Config config, String tag) {
        synchronized (pool) {
            for (int i = 0; i < pool.size(); i++) {
                Bitmap candidate = pool.get(i);
                if (candidate.getWidth() == width && candidate.getHeight() == height
                        && candidate.getConfig() == config) {
                    // Taken out of the pool so no two holders share one bitmap; a reused bitmap
                    // keeps its old pixels until erased.
                    pool.remove(i);
                    return new PooledBitmap(candidate);
                }
            }
        }
        try {
            return new PooledBitmap(Bitmap.createBitmap(width, height, config));
        } catch (OutOfMemoryError e) {
            // Running out of memory yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * Like obtain, with the bitmap filled with eraseColor first.
     */
    public static PooledBitmap obtain(int width, int height, Bitmap.Config config, int eraseColor, String tag) {
        PooledBitmap result = obtain(width, height, config, tag);
        if (result != null) {
            result.bitmap.eraseColor(eraseColor);
        }
        return result;
    }

    public void release() {
        if (bitmap == null) {
            return;
        }
        synchronized (pool) {
            // With four bitmaps pooled already, or a recycled bitmap, the bitmap is just dropped
            // from this holder.
            if (pool.size() < MAX_POOLED && !bitmap.isRecycled()) {
                pool.add(bitmap);
            }
        }
        // Cleared so a second release does nothing and this holder stops using a bitmap others may
        // now take.
        bitmap = null;
    }
}
