/*
 * Declares the app's notification channels as id and display-name pairs, and creates a channel on
 * demand before anything builds on it. newBuilder first calls ensureCreated, then picks the
 * channel-aware builder on Android 8 and later. An id that matches no constant still gets a
 * channel, named after the id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notification channels.
 */
public enum NotificationChannels {
    NEWS_BAR("news_bar", "News"),
    FACEBOOK_BAR("facebook_bar", "Facebook"),
    FACEBOOK("facebook_notifications", "Facebook notifications"),
    PRIVATE_TABS("private_tabs", "Private tabs");

    public final String id;
    public final String name;

    NotificationChannels(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Creates the channel with this id on Android 8 and later, where a notification needs one.
     */
    public static void ensureCreated(Context context, String id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no manager or an existing channel there is nothing to do; an existing channel keeps
        // its settings.
        if (manager == null || manager.getNotificationChannel(id) != null) {
            return;
        }
        // Falls back to the id when no constant matches, so an id of promo gets the name promo.
        String name = id;
        for (NotificationChannels channel : values()) {
            if (channel.id.equals(id)) {
                name = channel.name;
            }
        }
        // Every channel made here has low importance.
        manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW));
    }

    /** A notification builder on the channel with this id, which is created first where needed. */
    public static Notification.Builder newBuilder(Context context, String id) {
        ensureCreated(context, id);
        // Older releases have no builder that takes a channel, so there the id only serves
        // ensureCreated.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, id) : new Notification.Builder(context);
    }
}
