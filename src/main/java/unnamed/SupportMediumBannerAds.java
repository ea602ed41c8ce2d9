/*
 * Declares a flag, on by default, enabling support for the banner/medium ad format.
 */
package unnamed;

public final class SupportMediumBannerAds extends FeatureFlag {

    private SupportMediumBannerAds() {
        super("SupportMediumBannerAds",
                "Ad format banner/medium",
                "Enables support for banner/medium format ads.",
                true);
    }
}
