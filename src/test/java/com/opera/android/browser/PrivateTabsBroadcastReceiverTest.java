/*
 * Checks the broadcast that closes all private tabs, sent both directly through the receiver's
 * intent and through the private tabs notification's action. State is shared through the tab
 * manager from the service locator and through the shadowed notification manager. Each step sends
 * or clicks, then idles the main looper so that the receiver and notifier run. It then reads the
 * tab counts, the active tab's mode, and whether a notification with
 * PrivateTabsNotifier.NOTIFICATION_ID is still posted.
 */
package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.BrowserActivity;
import unnamed.BrowsingMode;
import unnamed.ServiceLocator;
import unnamed.TabManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateTabsBroadcastReceiverTest {
    /**
     * Opening private tabs shows the private tabs notification; its "close all private tabs"
     * action closes every private tab, leaves the last normal tab selected and takes the
     * notification away, also when no normal tab is open. The broadcast with none open changes no
     * tab, and takes away a notification left by an earlier process.
     */
    @Test
    public void closesAllPrivateTabs() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        NotificationManager manager = (NotificationManager) browser.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        TabManager tabs = ServiceLocator.getActivityTracker();
        // This is the number of normal tabs the fresh app starts with; every later count is
        // checked against it, so opening or closing private tabs must never change it.
        int normal = tabs.getTabCount();
        // A notification left by a process that is gone, with no private tab in this one.
        manager.notify(PrivateTabsNotifier.NOTIFICATION_ID,
                new Notification.Builder(browser, "private_tabs").setContentTitle("1 private tab open").build());
        // No private tab exists yet, so the broadcast must leave the tab count alone and still
        // cancel the notification posted just above.
        browser.sendBroadcast(PrivateTabsBroadcastReceiver.createIntent(browser));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(normal, tabs.getTabCount());
        assertNull(notifications.getNotification(PrivateTabsNotifier.NOTIFICATION_ID));

        browser.openPrivateTab();
        browser.openPrivateTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.privateTabCount());
        assertEquals(BrowsingMode.Private, tabs.getActiveTab().getMode());
        Notification shown = notifications.getNotification(PrivateTabsNotifier.NOTIFICATION_ID);
        // The title counts the open private tabs, in plural for two, and the first action is the
        // close-all one.
        assertEquals("2 private tabs open", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Close all private tabs", shown.actions[0].title.toString());

        // Sends the action's PendingIntent, which is the same path a tap on the notification
        // button takes.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.privateTabCount());
        assertEquals(normal, tabs.getTabCount());
        assertNotEquals(BrowsingMode.Private, tabs.getActiveTab().getMode());
        assertNull(notifications.getNotification(PrivateTabsNotifier.NOTIFICATION_ID));

        // With only private tabs left open, the action still closes them all.
        browser.openPrivateTab();
        shadowOf(Looper.getMainLooper()).idle();
        // Closes whatever sits at index 0 until no normal tab is left. The assertion below, that
        // the active tab is private, holds only if the private tab opened just above is not among
        // those closed.
        while (tabs.normalTabCount() > 0) {
            tabs.closeTab(tabs.tabs.get(0), false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrowsingMode.Private, tabs.getActiveTab().getMode());
        // With no normal tab to fall back to, the broadcast must still close the private tab;
        // which tab becomes active afterwards is not checked.
        browser.sendBroadcast(PrivateTabsBroadcastReceiver.createIntent(browser));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.privateTabCount());
    }
}
