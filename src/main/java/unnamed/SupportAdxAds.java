/*
 * Declares a flag, on by default, enabling support for Adx ads.
 */
package unnamed;

public final class SupportAdxAds extends FeatureFlag {

    private SupportAdxAds() {
        super("SupportAdxAds",
                "Ad provider Adx",
                "Enables support for Adx ads.",
                true);
    }
}
