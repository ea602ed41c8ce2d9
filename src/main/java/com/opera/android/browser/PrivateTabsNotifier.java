/*
 * Rebuilds the notification from scratch on every tab add, remove or replace. It reads the private
 * tab count and the feature flag, then either cancels the notification or posts it under the same
 * fixed id, so each post replaces the old one. Selection changes leave it alone.
 */
package com.opera.android.browser;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.opera.android.R;

import unnamed.FeatureFlags;
import unnamed.NotificationChannels;
import unnamed.ServiceLocator;
import unnamed.Tab;
import unnamed.TabObserver;

/**
 * Keeps the private tabs notification shown while private tabs are open (the
 * PrivateTabsNotification flag); its action broadcasts to {@link PrivateTabsBroadcastReceiver}.
 */
public final class PrivateTabsNotifier implements TabObserver {
    public static final int NOTIFICATION_ID = 1338;

    private void update() {
        Context context = ServiceLocator.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int count = ServiceLocator.getActivityTracker().privateTabCount();
        // No private tabs, or the flag off, cancels it; for example, closing the last private tab
        // gives a count of 0 and removes the notification.
        if (count == 0 || !FeatureFlags.find("PrivateTabsNotification").isEnabled()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder = NotificationChannels.newBuilder(context, NotificationChannels.PRIVATE_TABS.id);
        int icon = context.getApplicationInfo().icon;
        // FLAG_UPDATE_CURRENT reuses one PendingIntent for request code 0 and refreshes its extras
        // each time. That intent serves both a tap on the notification and the action button.
        PendingIntent closeAll = PendingIntent.getBroadcast(context, 0, PrivateTabsBroadcastReceiver.createIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The plural form is chosen by count, and count also fills its placeholder; for example, 3
        // gives the form for three tabs.
        builder.setSmallIcon(icon).setOngoing(true).setShowWhen(false)
                .setContentTitle(context.getResources().getQuantityString(R.plurals.private_tabs_open, count, count))
                .setContentIntent(closeAll)
                .addAction(new Notification.Action.Builder(icon, context.getString(R.string.close_all_private_tabs), closeAll).build());
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onTabAdded(Tab tab) {
        update();
    }

    @Override
    public void onTabRemoved(Tab tab, int index, boolean animate) {
        update();
    }

    @Override
    public void onTabReplaced(Tab tab, Tab replacement) {
        update();
    }

    @Override
    public void onTabSelected(Tab tab) {
    }
}
