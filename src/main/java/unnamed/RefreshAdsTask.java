/*
 * Main-handler task posted by scheduleRefresh.
 */
package unnamed;

/**
 * Refreshes the spaces picked by {@link AdPairFinder} among the controller's items.
 */
final class RefreshAdsTask implements Runnable {
    private final AdSpaceController controller;

    RefreshAdsTask(AdSpaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Refreshes pair.second before pair.first, skipping either one when it is null; both
        // refreshes pass viewable false.
        AdPair pair = AdPairFinder.findPair(controller.items, controller.activeTypes);
        if (pair.second != null) {
            controller.refreshSpace(pair.second, false);
        }
        if (pair.first != null) {
            controller.refreshSpace(pair.first, false);
        }
    }
}
