/*
 * Declares a flag, on by default, that switches ads over to the new implementation.
 */
package unnamed;

public final class UseAdsV2 extends FeatureFlag {

    private UseAdsV2() {
        super("UseAdsV2",
                "Use Ads 2.0",
                "Switches ads implementation to new version.",
                true);
    }
}
