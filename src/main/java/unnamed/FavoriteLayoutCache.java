/*
 * Cells kept statically by favorite id and shared by all callers; each method synchronizes on the
 * class.
 */
package unnamed;

import android.graphics.Rect;
import android.util.LongSparseArray;

/**
 * Cells computed for favorites by the last grid layout, by favorite id. Cleared whenever the
 * favorites move, so that the next layout computes them again.
 */
public final class FavoriteLayoutCache {
    private static final LongSparseArray<Rect> CELLS = new LongSparseArray<>();

    private FavoriteLayoutCache() {
    }

    public static synchronized Rect get(long id) {
        return CELLS.get(id);
    }

    public static synchronized void put(long id, Rect cell) {
        // Stores a copy, so later changes to the caller's Rect leave the cache alone; get, though,
        // returns the stored Rect itself.
        CELLS.put(id, new Rect(cell));
    }

    public static synchronized void clear() {
        CELLS.clear();
    }
}
