/*
 * Reports whether ads are allowed by delegating to the static AdsV1Controller.isAdsAllowed
 * experiment-flag test; AdsPreferences receives it in the V1 constructor.
 */
package unnamed;

final class AdsAllowedCheck implements AllowedCheck {

    private final AdsV1Controller controller;

    AdsAllowedCheck(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isAllowed() {
        return AdsV1Controller.isAdsAllowed();
    }
}
