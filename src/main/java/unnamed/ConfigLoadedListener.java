/*
 * On each config load, forces the V1 controller to rebuild its current source and fill strategy,
 * then starts or stops the interstitial scheduler from the snapshot's placement config.
 */
package unnamed;

final class ConfigLoadedListener implements ConfigCallback {

    private final AdsV1Controller controller;
    private final ReminderScheduler scheduler;

    ConfigLoadedListener(AdsV1Controller controller, ReminderScheduler scheduler) {
        this.controller = controller;
        this.scheduler = scheduler;
    }

    @Override
    public final void onConfigLoaded(ConfigSnapshot config) {
        // Clearing the source first stops updateEngine's paused check from skipping the rebuild.
        this.controller.currentSource = null;
        this.controller.updateEngine();
        this.controller.updateStrategy();
        final PlacementConfig placement = config.placementConfig;
        if (placement != null) {
            // A placement config starts the scheduler with its minimum count and delay; no
            // placement config deactivates it.
            this.scheduler.activate(placement.minCount, placement.delayMinutes);
        } else {
            this.scheduler.deactivate();
        }
    }
}
