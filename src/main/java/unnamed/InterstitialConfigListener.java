/*
 * On every config change, starts the interstitial scheduler with the interstitial placement's
 * minimum count and delay, or deactivates it when the config has no interstitial placement.
 */
package unnamed;

final class InterstitialConfigListener implements ConfigListener {

    private final ReminderScheduler scheduler;

    InterstitialConfigListener(ReminderScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onConfigChanged(AdsConfig config) {
        final AdPlacement interstitial = PlacementUtils.find(config.placements, AdPlacementKey.INTERSTITIAL);
        if (interstitial != null) {
            this.scheduler.activate(interstitial.minCount, interstitial.delayMinutes);
        } else {
            this.scheduler.deactivate();
        }
    }
}
