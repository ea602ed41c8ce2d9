/*
 * Wraps a platform Notification.Builder from NotificationChannels, which creates the channel
 * first. Icon and text pass straight through. The public priority and category fields are read
 * only in build, so they can be set at any time before it.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Builds a notification on a channel, which is created first where needed; priority and category
 * are applied when it is built.
 */
public final class NotificationBuilder {
    private final Notification.Builder builder;
    /**
     * Applied on every build; defaults to the platform's default priority.
     */
    public int priority = Notification.PRIORITY_DEFAULT;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        builder = NotificationChannels.newBuilder(context, channelId);
    }

    public NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public Notification build() {
        builder.setPriority(priority);
        // A null category leaves the builder's category unset.
        if (category != null) {
            builder.setCategory(category);
        }
        return builder.build();
    }
}
