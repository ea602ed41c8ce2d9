/*
 * Matches placements with the same placementId as the given one, compared with Long equals; a null
 * id on the candidate throws.
 */
package unnamed;

import android.support.annotation.NonNull;

final class SamePlacementFilter implements Criteria
{
    @NonNull
    private final PlacementConfig placement;

    SamePlacementFilter(@NonNull final PlacementConfig placement) {
        this.placement = placement;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return ((PlacementConfig)o).placementId.equals(this.placement.placementId);
    }
}
