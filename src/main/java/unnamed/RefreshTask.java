/*
 * Periodic V1 task: when ads are enabled, refreshes the interstitial placement handle and
 * reattaches a selection listener built from the handle's placement id and key.
 */
package unnamed;

final class RefreshTask implements Runnable {

    private final AdsV1Controller controller;

    RefreshTask(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (AdsV1Controller.isAdsEnabled()) {
            this.controller.updatePlacement();
            if (this.controller.placement != null) {
                final AdRequest request = this.controller.placement.request;
                this.controller.placement.source.setSelectionListener(new AdSlotResult(request.placementId, request.placementKey));
            }
        }
    }
}
