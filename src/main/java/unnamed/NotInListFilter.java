/*
 * Matches placements whose id equals none of the ids in the given list; the comparison uses
 * placementId, not PlacementConfig equality.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

final class NotInListFilter implements Criteria
{
    @NonNull
    private final List placements;

    NotInListFilter(@NonNull final List placements) {
        this.placements = placements;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return !Lists.anyMatch(this.placements, new SamePlacementFilter((PlacementConfig)o));
    }
}
