/*
 * Handles the config reply for one cache key: parses it, records its domain, caches it and, for
 * the current pid, saves the text to preferences, then hands the result to every consumer waiting
 * on the key and clears that key's pending entry.
 */
package unnamed;

import java.util.List;

final class ConfigResponseHandler implements Consumer
{
    private final ConfigLoader loader;
    private final ConfigCacheKey key;
    private final AdPlacementInfo request;

    ConfigResponseHandler(final ConfigLoader loader, final ConfigCacheKey key, final AdPlacementInfo request) {
        this.loader = loader;
        this.key = key;
        this.request = request;
    }

    @Override
    public final void accept(final Object o) {
        final ConfigLoader loader = this.loader;
        final ConfigCacheKey key = this.key;
        final AdPlacementInfo request = this.request;
        final String s = (String)o;
        ProviderConfig config;
        if (s != null) {
            config = ProviderConfig.parse(s, key.first, request.extras, loader.flagChecker);
        }
        else {
            config = null;
        }
        if (config != null) {
            loader.lastDomain = config.domain;
        }
        // A config for an id no longer allowed still reaches the waiting consumers and still sets
        // lastDomain, but it is neither cached nor saved.
        if (config != null && loader.isAllowedProvider(key.first)) {
            loader.loadedConfigs.put(key, config);
            if (loader.isCurrentPid(request.pid)) {
                loader.prefs.edit().putString("fbp_config_pid", request.pid).putString("fbp_config_data", s).putLong("fbp_config_timestamp", System.currentTimeMillis()).apply();
            }
        }
        // When the reply is null or parsing yields null, consumers get whatever getConfig finds,
        // such as a cached or locally read config, possibly null.
        if (config == null) {
            config = loader.getConfig(key);
        }
        // Taking the list out before calling the consumers means a consumer that calls
        // requestConfig again for this key starts a new fetch.
        final List<Consumer<ProviderConfig>> list = loader.pendingCallbacks.remove(key);
        if (list != null) {
            for (final Consumer<ProviderConfig> callback : list) {
                callback.accept(config);
            }
        }
    }
}
