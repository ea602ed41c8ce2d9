package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * This class deals with network state.
 */

@SuppressLint("MissingPermission")
public final class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    static final int NETWORK_TYPE_UNREACHABLE = -1;
    static final int NETWORK_TYPE_WIFI = -101;
    /**
     * Returns {@link #NETWORK_TYPE_UNREACHABLE} when offline, {@link #NETWORK_TYPE_WIFI} on Wi-Fi,
     * 1, 2 or 3 for 2G, 3G or 4G cellular networks and 0 otherwise.
     */
    static int getNetworkType2(Context context) {
        int networkType;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = NETWORK_TYPE_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    networkType = telephonyManager.getNetworkType();
                } else {
                    networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
            } else {
                networkType = NETWORK_TYPE_UNREACHABLE;
            }
        } catch (Exception e) {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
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
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
