/*
 * Holds the type and subtype of a connection as raw ConnectivityManager numbers and answers
 * whether the type is Wi-Fi.
 */
package unnamed;

import android.net.ConnectivityManager;

/**
 * The type and subtype of the active network connection.
 */
public final class ConnectionInfo {
    private final int type;
    private final int subtype;

    public ConnectionInfo(int type, int subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSubtype() {
        return this.subtype;
    }

    public final boolean isWifi() {
        // Only the type is compared; the subtype plays no part.
        return this.type == ConnectivityManager.TYPE_WIFI;
    }
}
