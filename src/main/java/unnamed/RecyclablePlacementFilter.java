/*
 * Selects placements that AdPreloadManager reports as available and whose kind is RECYCLABLE;
 * getRecyclablePlacements uses it, alongside LoadablePlacementFilter.
 */
package unnamed;

import android.support.annotation.NonNull;

final class RecyclablePlacementFilter implements Criteria
{
    private final AdPreloadManager manager;

    RecyclablePlacementFilter(final AdPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        final AdPreloadManager manager = this.manager;
        final PlacementConfig placementConfig = (PlacementConfig)o;
        return manager.isAvailable(placementConfig) && placementConfig.kind == PlacementKind.RECYCLABLE;
    }
}
