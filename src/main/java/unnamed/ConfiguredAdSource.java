/*
 * Wraps an AdProvider and forwards ad data and usability straight to it. It keeps the provider
 * config and cache settings it was built with in fields that callers can read.
 */
package unnamed;

/**
 * An ad source used under one provider config; usable while its source is.
 */
final class ConfiguredAdSource implements AdProvider {
    final AdProvider source;
    final AdProviderConfig config;
    final AdSettings cacheSettings;

    ConfiguredAdSource(AdProvider source, AdProviderConfig config, AdSettings cacheSettings) {
        this.source = source;
        this.config = config;
        this.cacheSettings = cacheSettings;
    }

    @Override
    public UpdateHostActivity getAdData() {
        return this.source.getAdData();
    }

    @Override
    public boolean isUsable() {
        // Adds no check of its own: the wrapper is usable exactly when the wrapped source reports
        // that it is.
        return this.source.isUsable();
    }
}
