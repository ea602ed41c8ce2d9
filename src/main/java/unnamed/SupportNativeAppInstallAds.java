/*
 * Declares a flag, on by default, enabling native AppInstall format ads, described as applying
 * only to admob and yandex ads.
 */
package unnamed;

public final class SupportNativeAppInstallAds extends FeatureFlag {

    private SupportNativeAppInstallAds() {
        super("SupportNativeAppInstallAds",
                "Ad format native - AppInstall",
                "Enables support for native format AppInstall ads. Only applicable for admob and yandex ads for now.",
                true);
    }
}
