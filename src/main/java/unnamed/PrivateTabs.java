/*
 * Keeps one timestamp per instance, updated by onResponseReceived, and offers a static close hook
 * that needs only a context, so it works even when no instance exists.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.opera.android.browser.PrivateTabsNotifier;

import java.io.File;

/**
 * Tracks whether the network answers: the time of the last response received. Also the hook run
 * when the user closes all private tabs from outside the browser.
 */
public final class PrivateTabs {
    private final Context context;
    /**
     * Milliseconds of elapsedRealtime, which counts from boot and is not changed by clock
     * adjustments; 0 until the first response.
     */
    public long lastResponseTime;
    /**
     * The folder of saved tab state that a shutdown discards. This part of the program saves
     * none here, so it stays null and nothing is deleted.
     */
    public File state;

    public PrivateTabs(Context context) {
        this.context = context;
    }

    public void onResponseReceived() {
        lastResponseTime = SystemClock.elapsedRealtime();
    }

    /**
     * Run before the private tabs are closed: their notification goes, also when it was left by
     * a process that is gone, whose tabs this one has not got to close.
     */
    public static void onCloseAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id with no posted notification does nothing, so repeated calls have no
        // further effect.
        manager.cancel(PrivateTabsNotifier.NOTIFICATION_ID);
    }
}
