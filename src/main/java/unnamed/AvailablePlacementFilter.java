/*
 * Accepts a placement only when it is neither waiting in pendingAds nor in flight in loadedAds.
 */
package unnamed;

final class AvailablePlacementFilter implements Filter {

    private final PreloadController preloader;

    AvailablePlacementFilter(PreloadController fetcher) {
        preloader = fetcher;
    }

    /**
     * The pendingAds check compares identity through MatchesRequestPredicate, while the loadedAds
     * check uses the list's contains.
     */
    @Override
    public final boolean matches(Object item) {
        PreloadController fetcher = preloader;
        PlacementConfig placement = (PlacementConfig) item;
        return !CollectionUtils.any(fetcher.pendingAds, new MatchesRequestPredicate(placement))
                && !fetcher.loadedAds.contains(placement);
    }
}
