/*
 * Event bus subscriber that reacts only to the personalized_ads key and ignores every other
 * preference event.
 */
package unnamed;

/**
 * Resets the first ads version when the personalized-ads setting changes, so ads fetched under
 * the old setting are dropped.
 */
final class AdsStateListener {
    private final AdsV1Controller controller;

    private AdsStateListener(AdsV1Controller controller) {
        this.controller = controller;
    }

    /**
     * The byte argument is unused; it only gives outside callers a package-visible constructor
     * alongside the private one.
     */
    AdsStateListener(AdsV1Controller controller, byte ignored) {
        this(controller);
    }

    @Subscribe
    public final void onPersonalizedAdsChanged(PreferenceEvent event) {
        if ("personalized_ads".equals(event.key)) {
            // Both stores are cleared before reset runs, so the reset starts from empty stores.
            this.controller.slotStore.clear();
            this.controller.adCache.clear();
            this.controller.reset();
        }
    }
}
