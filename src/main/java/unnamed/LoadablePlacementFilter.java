/*
 * Selects placements that AdPreloadManager reports as available and whose kind is not RECYCLABLE.
 * getLoadablePlacements uses it, and RecyclablePlacementFilter takes the other kind.
 */
package unnamed;

import android.support.annotation.NonNull;

final class LoadablePlacementFilter implements Criteria
{
    private final AdPreloadManager manager;

    LoadablePlacementFilter(final AdPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        final AdPreloadManager manager = this.manager;
        final PlacementConfig placementConfig = (PlacementConfig)o;
        return manager.isAvailable(placementConfig) && placementConfig.kind != PlacementKind.RECYCLABLE;
    }
}
