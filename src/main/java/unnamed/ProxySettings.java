/*
 * Reads the user's proxy host and port from the general preferences once and caches them in a
 * process-wide singleton. The instance is never rebuilt, so later changes to the preferences are
 * not seen. getInstance is synchronized, so only one instance is ever made.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The proxy the user set, kept in the general preferences.
 */
final class ProxySettings {
    /**
     * A proxy host and port; a null host means no proxy.
     */
    static final class Config {
        final String host;
        final int port;

        Config(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }

    private static ProxySettings instance;
    final Config config;

    private ProxySettings(Config config) {
        this.config = config;
    }

    static synchronized ProxySettings getInstance() {
        if (instance == null) {
            SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
            // Missing keys give a null host, which means no proxy, and port 0, which
            // ProxyConfigurator turns into 80.
            instance = new ProxySettings(new Config(prefs.getString("proxy_host", null), prefs.getInt("proxy_port", 0)));
        }
        return instance;
    }
}
