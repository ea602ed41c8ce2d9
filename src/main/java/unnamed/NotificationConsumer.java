/*
 * Passes each notification the pipeline emits to the bar's foreground service, which shows it. The
 * service is fixed at construction and used for every notification.
 */
package unnamed;

import android.app.Notification;

import com.opera.android.notifications.FacebookNotificationBarForegroundService;

import io.reactivex.functions.Consumer;

/**
 * Shows each notification the Facebook bar pipeline delivers.
 */
public final class NotificationConsumer implements Consumer<Notification> {
    /**
     * Given once and used on every accept call.
     */
    private final FacebookNotificationBarForegroundService service;

    public NotificationConsumer(FacebookNotificationBarForegroundService service) {
        this.service = service;
    }

    @Override
    public void accept(Notification notification) {
        service.showNotification(notification);
    }
}
