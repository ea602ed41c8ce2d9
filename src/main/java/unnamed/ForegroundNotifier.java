/*
 * Tracks whether it has put the service in the foreground, so stop acts only after a start.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.util.Log;

/**
 * Keeps a service in the foreground with its notification; callFrom tells who last started it,
 * for the log.
 */
public final class ForegroundNotifier {
    private final String tag;
    private final Service service;
    public String callFrom;
    private boolean started;

    public ForegroundNotifier(String tag, Service service) {
        this.tag = tag;
        this.service = service;
    }

    /**
     * Shows the notification under id, replacing one shown before under the same id.
     */
    public void start(int id, Notification notification) {
        Log.d(tag, "foreground" + (callFrom != null ? " for " + callFrom : ""));
        service.startForeground(id, notification);
        // Set after startForeground returns, so if that call throws, started stays false.
        started = true;
    }

    public void stop() {
        if (started) {
            // Passing true also removes the notification; clearing started makes a second stop do
            // nothing.
            service.stopForeground(true);
            started = false;
        }
    }
}
