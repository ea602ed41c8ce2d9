/*
 * Keeps placement configs that target at least one given key. refreshPreloads uses it to limit
 * recyclable placements to keys that still have room.
 */
package unnamed;

import java.util.List;

final class InPlacementFilter implements Filter {

    private final List keys;

    InPlacementFilter(List keys) {
        this.keys = keys;
    }

    @Override
    public final boolean matches(Object item) {
        List keys = this.keys;
        return PreloadController.containsAnyPlacementKey((PlacementConfig) item, keys);
    }
}
