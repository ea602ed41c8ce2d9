/*
 * Matches a LoadedAd whose placement is the same PlacementConfig instance, compared by reference
 * rather than equals. AvailablePlacementFilter uses it to scan pendingAds.
 */
package unnamed;

final class MatchesRequestPredicate implements Filter {

    private final PlacementConfig placement;

    MatchesRequestPredicate(PlacementConfig placement) {
        this.placement = placement;
    }

    @Override
    public final boolean matches(Object item) {
        PlacementConfig placement = this.placement;
        LoadedAd ad = (LoadedAd) item;
        return ad.placement == placement;
    }
}
