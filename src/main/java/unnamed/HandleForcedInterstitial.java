package unnamed;

/**
 * We use special url to force displaying interstitials for said url.
 */
public final class HandleForcedInterstitial extends FeatureFlag {
    /**
     * Off by default, so the special url forces no interstitial.
     */
    private HandleForcedInterstitial() {
        super("HandleForcedInterstitial",
                "Enable forced interstitial url",
                "Allow special url to force displaying interstitial ad",
                false);
    }
}
