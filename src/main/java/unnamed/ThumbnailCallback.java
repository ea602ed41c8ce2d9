/*
 * Routes the loaded-thumbnail call to onBitmapLoaded, which does nothing by default; schedule
 * passes its task and mask straight to MemoryTrimmer.runAfter.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a loaded thumbnail (null when loading failed) and whether it came from the cache.
 * Receivers use either name; the first hands on to the second.
 */
public abstract class ThumbnailCallback {
    public void onThumbnailLoaded(Bitmap bitmap, boolean fromCache) {
        // A subclass that overrides onThumbnailLoaded without calling super skips onBitmapLoaded.
        onBitmapLoaded(bitmap, fromCache);
    }

    public void onBitmapLoaded(Bitmap bitmap, boolean fromCache) {
    }

    /** Runs the task once the start-up milestones of the mask are reached. */
    public static void schedule(Runnable task, int mask) {
        MemoryTrimmer.runAfter(task, mask);
    }
}
