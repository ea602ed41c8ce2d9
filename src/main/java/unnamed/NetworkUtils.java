/*
 * Reads network and package state from Android system services. getNetworkType2 feeds the ad
 * request's connection type; the other helpers reach the app context through ServiceLocator and
 * return null, 0 or -1 when a service or an active network is missing. The last* fields hold
 * values that other code stores, read back through plain getters. The class-level SuppressLint
 * only silences lint; at runtime these calls still need the network-state permission, and
 * getSignalLevel also needs the Wi-Fi-state one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.net.InetAddress;

/**
 * This class deals with network state.
 */

@SuppressLint("MissingPermission")
public final class NetworkUtils {

    /** The app's private data folder. */
    public static String getDataDirPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    /** A data id set for testing that the OBML platform uses instead of its own, or null. */
    public static String getOverrideDataId() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getString("reksio_data_id_override", null);
    }

    /** Whether the user turned crash reports off. */
    public static boolean isCrashReportingDisabled() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("crash_reporting_disabled", false);
    }

    /**
     * Only an active network that is connected and of TYPE_WIFI counts; no active network gives
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Both sentinels are negative, while the TelephonyManager network type constants are not, so
     * they cannot collide with a raw cellular code.
     */
    static final int NETWORK_TYPE_UNREACHABLE = -1;
    static final int NETWORK_TYPE_WIFI = -101;
    /**
     * Returns {@link #NETWORK_TYPE_UNREACHABLE} when offline, {@link #NETWORK_TYPE_WIFI} on Wi-Fi,
     * 1, 2 or 3 for 2G, 3G or 4G cellular networks and 0 otherwise.
     */
    static int getNetworkType2(Context context) {
        // Works in two stages: it first gets a raw code, either a sentinel or a TelephonyManager
        // constant, and then groups it into a generation.
        int networkType;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // The network must be both available and connected; otherwise it is reported as
            // unreachable.
            if (info != null && info.isAvailable() && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = NETWORK_TYPE_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // If the telephony call throws, for example a SecurityException without
                    // phone-state permission, the catch below turns it into NETWORK_TYPE_UNKNOWN,
                    // which maps to 0.
                    networkType = telephonyManager.getNetworkType();
                } else {
                    // Active networks other than Wi-Fi and mobile, such as Ethernet, end as 0.
                    networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
            } else {
                networkType = NETWORK_TYPE_UNREACHABLE;
            }
        } catch (Exception e) {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        // For example, NETWORK_TYPE_HSPAP gives 2, and NETWORK_TYPE_NR matches no list and gives
        // 0, which the request reports as UNKNOWN.
        int networkTypeReturn = 0;
        if (networkType == NETWORK_TYPE_UNREACHABLE) {
            networkTypeReturn = NETWORK_TYPE_UNREACHABLE;
        } else if (networkType == NETWORK_TYPE_WIFI) {
            networkTypeReturn = NETWORK_TYPE_WIFI;
        } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                networkType == TelephonyManager.NETWORK_TYPE_CDMA ||
                networkType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                networkType == TelephonyManager.NETWORK_TYPE_IDEN)
        {
            networkTypeReturn = 1;
        } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_B ||
                networkType == TelephonyManager.NETWORK_TYPE_EHRPD ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPAP)
        {
            networkTypeReturn = 2;
        } else if (networkType == TelephonyManager.NETWORK_TYPE_LTE)
        {
            networkTypeReturn = 3;
        }
        return networkTypeReturn;
    }

    /** The installed package's info; a package always finds itself. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so a miss is turned into an unchecked
            // exception rather than a null.
            throw new IllegalStateException(e);
        }
    }

    /** The named package's info, or null when it is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The package that provides WebView, or null when the system does not tell (before O). */
    public static String getWebViewPackageName() {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        PackageInfo info = WebView.getCurrentWebViewPackage();
        return info != null ? info.packageName : null;
    }

    /** The version name and code of a package, which change with each update. */
    public static String getPackageVersion(PackageInfo info) {
        // For example, versionName "1.2.0" and versionCode 42 give "1.2.0/42".
        return info.versionName + "/" + info.versionCode;
    }

    /** This app's version name, as crash reports give it. */
    public static String getAppVersion() {
        return getPackageInfo(ServiceLocator.getAppContext()).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * The results of the last network test of the OBML engine: round trip in ms, lost packets in
     * percent, retried and timed out requests, hosts and requests made. 0 until a test has run.
     */
    static int lastLatency;
    /**
     * Package-visible statics with no synchronisation; other code writes them and the getters
     * below only read them.
     */
    static int lastPacketLoss;
    static int lastRetries;
    static int lastTimeouts;
    static int lastHostCount;
    static int lastRequestCount;

    /**
     * May return null, which every caller below checks.
     */
    private static TelephonyManager telephony() {
        return (TelephonyManager) ServiceLocator.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) ServiceLocator.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The country of the mobile network, as an ISO code. */
    static String getMobileCountry() {
        TelephonyManager manager = telephony();
        return manager != null ? manager.getNetworkCountryIso() : null;
    }

    /** The mobile network's operator code, MCC and MNC. */
    static String getMobileNetwork() {
        TelephonyManager manager = telephony();
        return manager != null ? manager.getNetworkOperator() : null;
    }

    /** The type and subtype of the active network; type -1 when there is none. */
    static ConnectionInfo getConnectionInfo() {
        ConnectivityManager manager = connectivity();
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // With no active network, the result is type -1 and subtype 0.
        return info != null ? new ConnectionInfo(info.getType(), info.getSubtype()) : new ConnectionInfo(-1, 0);
    }

    /** The mobile country code: the first three digits of the operator code, or null. */
    static String getMobileCountryCode() {
        String network = getMobileNetwork();
        // For example, "310260" gives "310"; an operator code shorter than three characters, or
        // none at all, gives null.
        return network != null && network.length() >= 3 ? network.substring(0, 3) : null;
    }

    /** 6 when the device has an IPv6 address, 4 when only IPv4, 0 with none. */
    static int getIpVersion() {
        int version = 0;
        IpAddress[] addresses = IpAddresses.list();
        if (addresses != null) {
            for (IpAddress address : addresses) {
                // Taking the maximum means any IPv6 address wins; a null or empty list leaves 0.
                version = Math.max(version, address.version);
            }
        }
        return version;
    }

    /** The estimated download bandwidth of the active network, in kbit/s; 0 when unknown. */
    static int getBandwidth() {
        ConnectivityManager manager = connectivity();
        // getActiveNetwork needs API 23 or later.
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null ? capabilities.getLinkDownstreamBandwidthKbps() : 0;
    }

    static int getLatency() {
        return lastLatency;
    }

    static int getPacketLoss() {
        return lastPacketLoss;
    }

    static int getRetries() {
        return lastRetries;
    }

    static int getTimeouts() {
        return lastTimeouts;
    }

    static int getHostCount() {
        return lastHostCount;
    }

    static int getRequestCount() {
        return lastRequestCount;
    }

    /** The ConnectivityManager type of the active network, or -1 when offline. */
    static int getConnectionTypeCode() {
        ConnectivityManager manager = connectivity();
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // An active network that is not connected also counts as -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /** Whether any network is connected. */
    public static boolean isConnected() {
        return getConnectionTypeCode() != -1;
    }

    /** The Wi-Fi signal level from 0 to 4, or 0 off Wi-Fi. */
    static int getSignalLevel() {
        if (!isWifiConnected(ServiceLocator.getAppContext())) {
            return 0;
        }
        WifiManager wifi = (WifiManager) ServiceLocator.getAppContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // With 5 levels, calculateSignalLevel maps the RSSI onto 0 to 4, so a strong -50 dBm
        // reading gives 4.
        return wifi != null ? WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 5) : 0;
    }

    /** 1 when requests go through an HTTP proxy, else 0. */
    static int getProxyType() {
        // Checks only the JVM property; any non-null value, even an empty one, counts as a proxy.
        return System.getProperty("http.proxyHost") != null ? 1 : 0;
    }

    /** The DNS servers of the active network, separated by commas. */
    static String getDnsServers() {
        ConnectivityManager manager = connectivity();
        Network network = manager != null ? manager.getActiveNetwork() : null;
        LinkProperties properties = network != null ? manager.getLinkProperties(network) : null;
        if (properties == null) {
            // Null only when there is no active network or link data; a link without DNS servers
            // gives "".
            return null;
        }
        StringBuilder servers = new StringBuilder();
        for (InetAddress server : properties.getDnsServers()) {
            // The comma goes only between entries, giving "a,b" and never a leading or trailing
            // comma.
            if (servers.length() > 0) {
                servers.append(',');
            }
            servers.append(server.getHostAddress());
        }
        return servers.toString();
    }

    /** Whether the app runs on its own, with a data folder of its own. */
    static boolean isStandalone() {
        return true;
    }
}
