/*
 * Holds one cookie manager per client and offers two static helpers: the server host from the ads
 * preferences and a text name for the current network type.
 */
package unnamed;

import android.content.SharedPreferences;

import java.net.CookieManager;

/**
 * Talks to the ads server: the host to use, the connection type reported to it, and the cookies
 * it sets.
 */
public final class AdServerClient {
    private final CookieManager cookieManager = new CookieManager();

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * The host set under "ads_server_host" in the ads preferences, or the default when none is set.
     */
    static String resolveHost(String defaultHost) {
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.ADS);
        return prefs.getString("ads_server_host", defaultHost);
    }

    /**
     * "WIFI", "2G", "3G", "4G", "NONE" when offline, or "UNKNOWN".
     */
    static String getConnectionType() {
        // Maps the network type code to the text reported to the server: Wi-Fi, unreachable, then
        // 1, 2 and 3 as 2G, 3G and 4G; any other code gives "UNKNOWN".
        switch (NetworkUtils.getNetworkType2(ServiceLocator.getAppContext())) {
            case NetworkUtils.NETWORK_TYPE_WIFI:
                return "WIFI";
            case NetworkUtils.NETWORK_TYPE_UNREACHABLE:
                return "NONE";
            case 1:
                return "2G";
            case 2:
                return "3G";
            case 3:
                return "4G";
            default:
                return "UNKNOWN";
        }
    }
}
