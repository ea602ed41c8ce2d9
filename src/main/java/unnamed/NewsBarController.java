/*
 * A lazily created singleton that keeps a notification behind synchronized accessors.
 */
package unnamed;

import android.app.Notification;

/**
 * Holds the news bar notification that NewsBarService keeps shown, null while there is none, and
 * whether the screen is on.
 */
public final class NewsBarController {
    /**
     * Created on the first getInstance call, which is synchronized so two threads cannot create
     * two instances.
     */
    private static NewsBarController instance;
    /**
     * Read and written only while holding the instance lock.
     */
    private Notification notification;
    /** False from screen off until the user unlocks the device. */
    public volatile boolean screenOn = true;

    public static synchronized NewsBarController getInstance() {
        if (instance == null) {
            instance = new NewsBarController();
        }
        return instance;
    }

    public synchronized Notification getNotification() {
        return notification;
    }

    public synchronized void setNotification(Notification notification) {
        this.notification = notification;
    }
}
