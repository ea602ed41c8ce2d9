/*
 * Places an incoming ad into the host's list when the insertion strategy allows it. It first looks
 * for an on-screen, unselected ad slot whose placement key is in both this placer's set and the
 * ad's targeted spaces; failing that, and only with fillMissing set, it falls back to a pair of
 * slots found for the targeted spaces. When it turns active it schedules refreshes of eligible
 * slots and, with fillMissing, a general host refresh; ReadyAdPredicate and ReadyAdMapper reuse
 * its eligibility test.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class AdPlacer implements VisibilityListener, AdHandler {
    final AdSpaceController host;
    private final Set<AdPlacementKey> placements;
    private final boolean fillMissing;

    AdPlacer(final AdSpaceController host, final Set placements, final boolean fillMissing) {
        this.host = host;
        this.placements = placements;
        this.fillMissing = fillMissing;
    }

    /**
     * An item qualifies only if it is an AdViewModel that is on screen, with a placement key in
     * the given set, and is not already selected.
     */
    static boolean isEligibleAd(final ListItem item, final Set<AdPlacementKey> set) {
        final boolean isAd = item instanceof AdViewModel;
        boolean eligible = false;
        if (isAd) {
            final AdViewModel adViewModel = (AdViewModel) item;
            if (adViewModel.visibility.get() > 0) {
                eligible = (set.contains(adViewModel.placementKey) && !adViewModel.selected);
            }
        }
        return eligible;
    }

    @Override
    public final AdPlacementKey handle(final AdItem adItem) {
        AdPlacementKey placed = null;
        if (this.host.strategy.allowsInsertion()) {
            final Set<AdPlacementKey> targeted = ((PlacementConfig) adItem.placement).targetedSpaces;
            // Works on a copy so that intersecting with the ad's targeted spaces never changes
            // this placer's own set; an empty placements set simply yields an empty copy.
            final Set copy = new HashSet<AdPlacementKey>(this.placements);
            copy.retainAll(targeted);
            AdViewModel adViewModel;
            // The first eligible slot in list order wins; replaceSpace gets true here and false
            // for the fallback below.
            if (!copy.isEmpty() && (adViewModel = (AdViewModel) CollectionHelper.find(this.host.items, new ReadyAdPredicate(this, copy))) != null) {
                this.host.replaceSpace(adViewModel, adItem, true);
                placed = adViewModel.placementKey;
            }
            if (this.fillMissing && placed == null) {
                final PlacementConfig placementConfig = (PlacementConfig) adItem.placement;
                final AdPair pair = AdPairFinder.findPair(this.host.items, placementConfig.targetedSpaces);
                AdViewModel fallbackAd;
                // The pair's second slot is preferred and the first is used only when the second
                // is null; if both are null nothing is placed and null is returned.
                if (pair.second != null) {
                    fallbackAd = pair.second;
                }
                else {
                    fallbackAd = pair.first;
                }
                if (fallbackAd != null) {
                    this.host.replaceSpace(fallbackAd, adItem, false);
                    placed = fallbackAd.placementKey;
                }
            }
            return placed;
        }
        // With insertion blocked by the strategy, no slot is touched and the ad stays unplaced.
        return null;
    }

    @Override
    public final void onActiveChanged(final boolean active) {
        if (active) {
            // An empty placement set skips the per-slot scan, since no slot could match it.
            if (!this.placements.isEmpty()) {
                final Set<AdPlacementKey> placements = this.placements;
                final Iterator<AdViewModel> iterator = CollectionHelper.mapNotNull(this.host.items, new ReadyAdMapper(this, placements)).iterator();
                while (iterator.hasNext()) {
                    AdSpaceController.scheduleSpaceRefresh(this.host, iterator.next());
                }
            }
            if (this.fillMissing) {
                AdSpaceController.scheduleRefresh(this.host);
            }
        }
    }
}
