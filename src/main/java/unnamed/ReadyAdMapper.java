/*
 * Keeps an item as its AdViewModel when it is an on-screen, unselected ad whose placement key is
 * in the target set and returns null otherwise, so mapNotNull in AdPlacer yields only the eligible
 * slots.
 */
package unnamed;

import java.util.Set;

final class ReadyAdMapper implements ItemMapper {
    private final AdPlacer placer;
    private final Set targets;

    ReadyAdMapper(final AdPlacer placer, final Set targets) {
        this.placer = placer;
        this.targets = targets;
    }

    @Override
    public final Object transformAd(final Object o) {
        final Set targets = this.targets;
        final ListItem item = (ListItem)o;
        AdViewModel adViewModel;
        if (AdPlacer.isEligibleAd(item, (Set<AdPlacementKey>)targets)) {
            adViewModel = (AdViewModel) item;
        }
        else {
            adViewModel = null;
        }
        return adViewModel;
    }
}
