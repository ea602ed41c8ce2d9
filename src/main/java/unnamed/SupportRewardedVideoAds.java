/*
 * Declares a flag, on by default, enabling support for the rewarded_video ad format.
 */
package unnamed;

public final class SupportRewardedVideoAds extends FeatureFlag {

    private SupportRewardedVideoAds() {
        super("SupportRewardedVideoAds",
                "Ad format rewarded_video",
                "Enables support for rewarded_video format ads.",
                true);
    }
}
