/*
 * Matches ad items whose placement, cast to PlacementConfig, lists the given zone in its
 * targetedSpaces.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ZoneFilter implements Criteria
{
    @NonNull
    private final AdPlacementKey zone;

    public ZoneFilter(@NonNull final AdPlacementKey zone) {
        this.zone = zone;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return ((PlacementConfig)((AdItem)o).placement).targetedSpaces.contains(this.zone);
    }
}
