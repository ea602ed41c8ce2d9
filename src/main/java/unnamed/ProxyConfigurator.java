/*
 * Sets or clears the process-wide proxy system properties for HTTP and HTTPS together, from one
 * config. A null config, or a null or empty host, clears all four properties.
 */
package unnamed;

/**
 * Points the app's network connections at the configured proxy, or at none.
 */
final class ProxyConfigurator {
    private ProxyConfigurator() {
    }

    static void apply(ProxySettings.Config config) {
        if (config == null || config.host == null || config.host.isEmpty()) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        } else {
            // A port of zero or below falls back to 80: port 0 gives "80", while 8080 stays
            // "8080". Both schemes share the same host and port.
            String port = String.valueOf(config.port > 0 ? config.port : 80);
            System.setProperty("http.proxyHost", config.host);
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", config.host);
            System.setProperty("https.proxyPort", port);
        }
    }
}
