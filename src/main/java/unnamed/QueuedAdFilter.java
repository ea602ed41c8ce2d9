/*
 * Stateless singleton filter that keeps an ad only when its placement is a PlacementConfig.
 */
package unnamed;

/**
 * Keeps the queued ads that come from a placement of the preloading config.
 */
final class QueuedAdFilter implements Filter<AdItem> {
    static final QueuedAdFilter INSTANCE = new QueuedAdFilter();

    private QueuedAdFilter() {
    }

    @Override
    public final boolean matches(AdItem ad) {
        // A null placement fails the instanceof test and is rejected.
        return ad.placement instanceof PlacementConfig;
    }
}
