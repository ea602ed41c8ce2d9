/*
 * Builds presenters for fullscreen ad items, sized by the interstitial placement in the ads-v2
 * config.
 */
package unnamed;

final class FullscreenAdLoaderFactory implements AdPresenterFactory {
    final AdsManager manager;


    private FullscreenAdLoaderFactory(AdsManager manager) {
        this.manager = manager;
    }

    /**
     * The byte argument only selects this package-private constructor.
     */
    FullscreenAdLoaderFactory(AdsManager manager, byte ignored) {
        this(manager);
    }

    @Override
    public final AdPresenter createPresenter(AdItem item, AdContainer container, AdEventListener2 listener) {
        // Returns null when the item is not a FullscreenAdItem, when no config is loaded, or when
        // the config has no interstitial placement or that placement has no size.
        if (item instanceof FullscreenAdItem) {
            final AdsConfig config = this.manager.configManager.config;
            final AdPlacement placement = config != null ? PlacementUtils.find(config.placements,
                                                                               AdPlacementKey.INTERSTITIAL) :
                                        null;
            final AdSize size = placement != null ? placement.size : null;
            if (size != null) {
                return ((FullscreenAdItem) item).createPresenter(size, listener, container);
            }
        }
        return null;
    }
}
