/*
 * Declares a flag, on by default, enabling support for the banner/small ad format.
 */
package unnamed;

public final class SupportSmallBannerAds extends FeatureFlag {

    private SupportSmallBannerAds() {
        super("SupportSmallBannerAds",
                "Ad format banner/small",
                "Enables support for banner/small format ads.",
                true);
    }
}
