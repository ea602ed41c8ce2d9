/*
 * Availability check for the V1 interstitial scheduler, answered by AdsV1Controller.isAdsEnabled
 * rather than by controller state.
 */
package unnamed;

final class EnabledCheck implements AvailabilityChecker {

    private final AdsV1Controller controller;

    EnabledCheck(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isAvailable() {
        return AdsV1Controller.isAdsEnabled();
    }
}
