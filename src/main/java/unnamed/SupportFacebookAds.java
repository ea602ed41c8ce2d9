/*
 * Declares a flag, on by default, enabling support for the Facebook ad provider.
 */
package unnamed;

public final class SupportFacebookAds extends FeatureFlag {

    private SupportFacebookAds() {
        super("SupportFacebookAds",
                "Ad provider Facebook",
                "Enables support for Facebook ads.",
                true);
    }
}
