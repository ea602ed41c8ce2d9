/*
 * Builds the ongoing bar notification whenever it is called, with one action per bar button. Each
 * action broadcasts a click with its button id to the receiver. The button whose id equals
 * FbBarController.getNotice() gets a bullet after its label.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.opera.android.R;
import com.opera.android.notifications.FacebookNotificationBroadcastReceiver;

import java.util.concurrent.Callable;

/**
 * Builds the Facebook bar notification: one action per bar button, each sent to
 * FacebookNotificationBroadcastReceiver; the section with news is marked.
 */
public final class NotificationSupplier implements Callable<Notification> {
    /**
     * BUTTONS and LABELS are parallel: index i of one matches index i of the other, so both must
     * keep the same length and order.
     */
    private static final int[] BUTTONS = {R.id.fb_bar_home, R.id.fb_bar_groups, R.id.fb_bar_friends,
            R.id.fb_bar_messages, R.id.fb_bar_notifications};
    private static final String[] LABELS = {"Home", "Groups", "Friends", "Messages", "Notifications"};
    private final Context context;

    public NotificationSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Notification call() {
        int icon = context.getApplicationInfo().icon;
        Notification.Builder builder = NotificationChannels.newBuilder(context, NotificationChannels.FACEBOOK_BAR.id);
        // Ongoing, so the user can't swipe it away; no timestamp is shown.
        builder.setSmallIcon(icon).setContentTitle("Facebook").setOngoing(true).setShowWhen(false);
        // Read once per call, so a changed notice shows up only when the notification is built
        // again.
        int notice = FbBarController.getNotice();
        for (int i = 0; i < BUTTONS.length; i++) {
            Intent intent = new Intent(context, FacebookNotificationBroadcastReceiver.class)
                    .setAction("notification.bar.button.click")
                    .putExtra("button_type", BUTTONS[i]);
            // The button id is also the request code, so each button gets its own PendingIntent;
            // with a shared code they would merge into one. FLAG_UPDATE_CURRENT refreshes the
            // extras of an existing one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, BUTTONS[i], intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // E.g. when the notice is fb_bar_messages, that action reads Messages followed by a
            // bullet; the others stay plain.
            String label = BUTTONS[i] == notice ? LABELS[i] + " \u2022" : LABELS[i];
            builder.addAction(new Notification.Action.Builder(icon, label, pendingIntent).build());
        }
        return builder.build();
    }
}
