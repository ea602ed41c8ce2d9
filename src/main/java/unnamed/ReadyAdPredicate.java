/*
 * Predicate form of AdPlacer's eligibility test, used to find the first on-screen, unselected ad
 * slot whose placement key is in the target set.
 */
package unnamed;

import java.util.Set;

final class ReadyAdPredicate implements ItemPredicate {
    private final AdPlacer placer;
    private final Set targets;

    ReadyAdPredicate(final AdPlacer placer, final Set targets) {
        this.placer = placer;
        this.targets = targets;
    }

    @Override
    public final boolean matches(final Object o) {
        final Set targets = this.targets;
        final ListItem item = (ListItem)o;
        return AdPlacer.isEligibleAd(item, (Set<AdPlacementKey>)targets);
    }
}
