/*
 * Declares a flag, on by default, enabling support for the interstitial ad format.
 */
package unnamed;

public final class SupportInterstitialAds extends FeatureFlag {

    private SupportInterstitialAds() {
        super("SupportInterstitialAds",
                "Ad format interstitial",
                "Enables support for interstitial format ads.",
                true);
    }
}
