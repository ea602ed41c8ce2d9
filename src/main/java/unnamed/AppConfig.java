/*
 * Lazily created singleton that reads the feature flags and an enabled switch from preferences
 * once, then caches them.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The app's remote configuration; the enabled features are kept in the feature flags preferences
 * as a bit set and an overall switch.
 */
public final class AppConfig {
    private static AppConfig instance;
    private FeatureConfig features;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public synchronized FeatureConfig getFeatures() {
        if (features == null) {
            SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.FEATURE_FLAGS);
            // Missing keys default to no flags and disabled. Preference changes made after the
            // first read are not seen.
            features = new FeatureConfig(prefs.getInt("flags", 0), prefs.getBoolean("enabled", false));
        }
        return features;
    }
}
