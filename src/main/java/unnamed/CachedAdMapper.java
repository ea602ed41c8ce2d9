package unnamed;

/**
 * Turns a placement whose ad is in the cache into a pending ad of its ad unit.
 */
final class CachedAdMapper implements Mapper<Object, Object> {
    private final AdStore store;
    private final long cacheWindow;
    private final long now;

    CachedAdMapper(AdStore store, long cacheWindow, long now) {
        this.store = store;
        this.cacheWindow = cacheWindow;
        this.now = now;
    }

    @Override
    public final Object map(Object item) {
        PlacementConfig placement = (PlacementConfig) item;
        return new LoadedAd(placement, placement.adUnitId);
    }
}
