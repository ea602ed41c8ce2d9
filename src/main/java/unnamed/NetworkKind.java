/*
 * Classifies the current connection, reading the active network from the connectivity service on
 * every call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on.
 */
public enum NetworkKind {
    NONE,
    WIFI,
    ETHERNET,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G,
    OTHER;

    /** The kind of the active network. */
    public static NetworkKind current() {
        Context context = ServiceLocator.getAppContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No service, no active network, or a network that is not yet connected all give NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile networks fall through to the generation checks below; any type other than
                // Wi-Fi, Ethernet or mobile gives OTHER.
                break;
            default:
                return OTHER;
        }
        // The NR subtype is checked first and gives CELLULAR_5G without asking NetworkUtils.
        if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_NR) {
            return CELLULAR_5G;
        }
        // Results 1, 2 and 3 map to 2G, 3G and 4G; any other value gives OTHER.
        switch (NetworkUtils.getNetworkType2(context)) {
            case 1:
                return CELLULAR_2G;
            case 2:
                return CELLULAR_3G;
            case 3:
                return CELLULAR_4G;
            default:
                return OTHER;
        }
    }
}
