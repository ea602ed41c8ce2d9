/*
 * Declares a flag, on by default, enabling support for the GoogleTag ad provider.
 */
package unnamed;

public final class SupportGoogleTagAds extends FeatureFlag {

    private SupportGoogleTagAds() {
        super("SupportGoogleTagAds",
                "Ad provider GoogleTag",
                "Enables support for GoogleTag ads.",
                true);
    }
}
