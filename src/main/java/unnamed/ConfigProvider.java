/*
 * Builds a new PingConfig from the preference on every getConfig call, so a changed batch size
 * applies from the next call on. The shared INSTANCE holds no state of its own.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Gives the config of the statistics pings, as set under "ping_batch_size" in the upload
 * preferences, 256 KiB a batch by default.
 */
final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    static ConfigProvider getInstance() {
        return INSTANCE;
    }

    final Object getConfig() {
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.OSP_UPLOAD);
        return new PingConfig(prefs.getInt("ping_batch_size", 256 * 1024));
    }
}
