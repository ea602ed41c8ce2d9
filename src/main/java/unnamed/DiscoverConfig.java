/*
 * Holds a fixed host string for the discover start page server, which getHost returns as is.
 */
package unnamed;

/**
 * The discover start page's server. No server is set up for it here, so its host is empty and no URL
 * matches it.
 */
public final class DiscoverConfig {
    private static final String host = "";

    public static String getHost() {
        return host;
    }
}
