/*
 * Keeps one shared monitor whose refresh checks the active network through ConnectivityManager.
 * When the device is offline, an activity is set and no session is open, refresh shows a long
 * toast and records it in a Session. When the device is online, stop cancels that toast and closes
 * the session. The open session makes repeated offline refreshes show the notice only once.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user when the device goes offline while the browser is shown; the notice goes away
 * when the connection comes back.
 */
public final class ConnectivityMonitor {
    /**
     * The notice of an offline period.
     */
    static final class Notifier {
        private final Toast toast;

        Notifier(Toast toast) {
            this.toast = toast;
        }

        void cancel() {
            toast.cancel();
        }
    }

    /**
     * A time without connection.
     */
    static final class Session {
        private final Notifier notifier;

        Session(Notifier notifier) {
            this.notifier = notifier;
        }

        Notifier getNotifier() {
            return notifier;
        }
    }

    private static final ConnectivityMonitor INSTANCE = new ConnectivityMonitor();
    /**
     * Must be set for an offline notice to appear; while it is null, offline refreshes show
     * nothing.
     */
    BrowserActivity activity;
    /**
     * Non-null exactly while a notice is shown for the current offline period.
     */
    Session session;

    private ConnectivityMonitor() {
    }

    public static ConnectivityMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Looks at the connection again: going offline shows the notice, coming back hides it.
     */
    public final void refresh() {
        ConnectivityManager manager = ServiceLocator.getConnectivityManager();
        // A missing manager and a missing active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean online = info != null && info.isConnected();
        if (online) {
            stop();
        } else if (session == null && activity != null) {
            Toast toast = Toast.makeText(activity, activity.getString(R.string.error_connection_failed), Toast.LENGTH_LONG);
            session = new Session(new Notifier(toast));
            toast.show();
        }
    }

    final void stop() {
        if (session != null) {
            session.getNotifier().cancel();
            // Cleared after the toast is cancelled, so the next offline refresh can show a new
            // notice.
            session = null;
        }
    }
}
