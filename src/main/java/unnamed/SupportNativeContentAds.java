/*
 * Declares a flag, on by default, enabling native Content format ads, described as applying only
 * to admob and yandex ads.
 */
package unnamed;

public final class SupportNativeContentAds extends FeatureFlag {

    private SupportNativeContentAds() {
        super("SupportNativeContentAds",
                "Ad format native - Content",
                "Enables support for native format Content ads. Only applicable for admob and yandex ads for now.",
                true);
    }
}
