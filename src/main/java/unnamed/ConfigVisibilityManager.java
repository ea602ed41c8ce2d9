/*
 * Extends VisibilityManager with the ads preferences and the config snapshot it was built with,
 * both fixed for its lifetime.
 */
package unnamed;

/**
 * The visibility settings of the first ads version, read from its preferences.
 */
final class ConfigVisibilityManager extends VisibilityManager {
    final AdsPreferences preferences;
    final ConfigSnapshot config;

    ConfigVisibilityManager(AdsPreferences preferences, ConfigSnapshot config) {
        this.preferences = preferences;
        this.config = config;
    }
}
