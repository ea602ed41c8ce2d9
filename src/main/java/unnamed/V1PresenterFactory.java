/*
 * Turns fullscreen ad items into presenters sized by the placement config of the controller's
 * active entry. Any other item, or a missing config or size, gives null, and the caller gets no
 * presenter.
 */
package unnamed;

/**
 * Makes presenters of fullscreen ads in the size of the current placement config.
 */
final class V1PresenterFactory implements AdPresenterFactory {
    final AdsV1Controller controller;

    private V1PresenterFactory(AdsV1Controller controller) {
        this.controller = controller;
    }

    /**
     * Delegates to the private constructor; the byte is not read.
     */
    V1PresenterFactory(AdsV1Controller controller, byte ignored) {
        this(controller);
    }

    /**
     * Returns null unless the item is a FullscreenAdItem and the placement config has a size.
     */
    @Override
    public final AdPresenter createPresenter(AdItem item, AdContainer container, AdEventListener2 listener) {
        if (item instanceof FullscreenAdItem) {
            // The config is looked up again on every call, so a change of the controller's active
            // value applies to the next presenter made.
            final PlacementConfig config = this.controller.settings.getConfig(this.controller.active).placementConfig;
            final AdSize size = config != null ? config.size : null;
            if (size != null) {
                return ((FullscreenAdItem) item).createPresenter(size, listener, container);
            }
        }
        return null;
    }
}
