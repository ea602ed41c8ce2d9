/*
 * Wraps an AdsConfig as a FetcherType, exposing it through a package-visible final field.
 */
package unnamed;

/**
 * The first ads version's config source, backed by the app's ads config.
 */
final class AdsFeedbackHelper extends FetcherType {
    final AdsConfig adsConfig;

    AdsFeedbackHelper(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }
}
