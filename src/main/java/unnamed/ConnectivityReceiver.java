/*
 * Registers a broadcast receiver for connectivity changes on the given context as soon as it is
 * built. Each broadcast becomes a CONNECTED or DISCONNECTED ConnectionStateEvent on the EventBus.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Listens for connectivity changes while it is registered and posts each new state on the event
 * bus. ServiceLocator.stopConnectivityReceiver unregisters it.
 */
final class ConnectivityReceiver {
    final Context context;
    /**
     * Kept in a field so the same receiver object can later be unregistered from the context.
     */
    BroadcastReceiver receiver;

    ConnectivityReceiver(Context context) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to false and so reads as connected; only a true
                // no-connectivity flag posts DISCONNECTED.
                boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                EventBus.post(new ConnectionStateEvent(connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
