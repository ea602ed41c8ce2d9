/*
 * Declares a flag, on by default, enabling support for the Mobvista ad provider.
 */
package unnamed;

public final class SupportMobvistaAds extends FeatureFlag {

    private SupportMobvistaAds() {
        super("SupportMobvistaAds",
                "Ad provider Mobvista",
                "Enables support for Mobvista ads.",
                true);
    }
}
