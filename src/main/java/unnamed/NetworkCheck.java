/*
 * Checks connectivity on demand through the system connectivity service; it holds only the context
 * and caches nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
final class NetworkCheck {
    private final Context context;

    private NetworkCheck(Context context) {
        this.context = context;
    }

    static NetworkCheck of(Context context) {
        return new NetworkCheck(context);
    }

    final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline, so the check returns false
        // rather than failing.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
