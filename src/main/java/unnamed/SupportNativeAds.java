/*
 * Declares a flag, on by default, enabling support for the native ad format.
 */
package unnamed;

public final class SupportNativeAds extends FeatureFlag {

    private SupportNativeAds() {
        super("SupportNativeAds",
                "Ad format native",
                "Enables support for native format ads.",
                true);
    }
}
