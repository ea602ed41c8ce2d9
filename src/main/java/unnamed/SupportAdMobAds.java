/*
 * Declares a flag, on by default, enabling support for the AdMob ad provider.
 */
package unnamed;

public final class SupportAdMobAds extends FeatureFlag {

    private SupportAdMobAds() {
        super("SupportAdMobAds",
                "Ad provider AdMob",
                "Enables support for AdMob ads.",
                true);
    }
}
