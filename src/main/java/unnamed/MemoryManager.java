/*
 * An eager singleton that turns a system trim level into a JpegUtils reset.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import com.opera.android.utilities.JpegUtils;

/**
 * Gives memory back when the system runs low.
 */
final class MemoryManager {
    private static final MemoryManager INSTANCE = new MemoryManager();

    private MemoryManager() {
    }

    static MemoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param level a ComponentCallbacks2 trim level; from TRIM_MEMORY_MODERATE on the shared
     *              encoding memory is dropped
     */
    final void trim(int level) {
        // Levels at or above MODERATE, such as TRIM_MEMORY_COMPLETE, reset. Lower levels such as
        // TRIM_MEMORY_BACKGROUND and UI_HIDDEN do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            JpegUtils.reset();
        }
    }
}
