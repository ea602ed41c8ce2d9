/*
 * Gates the ads-v2 interstitial scheduler with the same test as AdsV1Controller.isAdsEnabled:
 * experiment flag 4 must be off and flag 8192 on.
 */
package unnamed;

final class InterstitialEnabledCheck implements AvailabilityChecker {

    private final AdsManager manager;

    InterstitialEnabledCheck(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean isAvailable() {
        return !((ExperimentConfig) ExperimentManager.get().getConfig()).isEnabled(4)
                && ((ExperimentConfig) ExperimentManager.get().getConfig()).isEnabled(8192);
    }
}
