/*
 * Holds the saved ad config and hands it to registered callbacks. An empty config is given instead
 * whenever ads are inactive or the allowed check fails. save stores the config, writes a save
 * timestamp and notifies the callbacks; reset notifies them with whichever config applies now.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config of the first ads version, with the preferences it is kept in. Registered
 * callbacks hear each config that is saved or reset.
 */
final class AdsPreferences extends AdSettingsProvider {
    final SharedPreferences preferences;
    /**
     * The last config saved; while ads are inactive or not allowed, an empty config is used
     * instead.
     */
    ConfigSnapshot defaultConfig;
    private final ConfigSnapshot emptyConfig = new ConfigSnapshot();
    private final AllowedCheck allowedCheck;
    private final FetcherType fetcherType;
    private final List<ConfigCallback> callbacks = new ArrayList<>();

    AdsPreferences(AllowedCheck allowedCheck, SharedPreferences preferences, FetcherType fetcherType) {
        this.allowedCheck = allowedCheck;
        this.preferences = preferences;
        this.fetcherType = fetcherType;
        // Starts as the empty config, so before any save, getConfig returns an empty config either
        // way.
        this.defaultConfig = this.emptyConfig;
    }

    final ConfigSnapshot getConfig(boolean active) {
        // Both conditions must hold, and the allowed check is consulted only when active is true.
        return active && this.allowedCheck.isAllowed() ? this.defaultConfig : this.emptyConfig;
    }

    @Override
    final void register(ConfigCallback callback) {
        this.callbacks.add(callback);
    }

    /**
     * Tells every callback the config that applies now.
     */
    final void reset(boolean active) {
        notifyLoaded(getConfig(active));
    }

    /**
     * Keeps the config, records when it was saved, and tells every callback.
     */
    final void save(ConfigSnapshot config) {
        this.defaultConfig = config;
        // Only the timestamp goes to the preferences; the config itself is kept in the field.
        this.preferences.edit().putLong("controller_config_timestamp", System.currentTimeMillis()).apply();
        notifyLoaded(config);
    }

    private void notifyLoaded(ConfigSnapshot config) {
        // Iterates over a copy, so a callback that registers another callback during notification
        // does not cause a ConcurrentModificationException.
        for (ConfigCallback callback : new ArrayList<>(this.callbacks)) {
            callback.onConfigLoaded(config);
        }
    }
}
