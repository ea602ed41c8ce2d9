/*
 * Declares a flag, on by default, enabling support for the Yandex ad provider.
 */
package unnamed;

public final class SupportYandexAds extends FeatureFlag {

    private SupportYandexAds() {
        super("SupportYandexAds",
                "Ad provider Yandex",
                "Enables support for Yandex ads.",
                true);
    }
}
