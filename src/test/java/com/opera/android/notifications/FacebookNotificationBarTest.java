/*
 * Drives the Facebook notification bar end to end. It sends the app-start broadcast with the bar
 * preference off and then on. It builds the started foreground service from the intent it was
 * started with and waits for the service's notification. It then fires one of the bar's action
 * intents and a notification broadcast to the receiver. For each it checks the page opened and the
 * section stored under facebook_notification_bar_notice in the general preferences.
 */
package com.opera.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookNotificationBarTest {
    /**
     * Five rounds of draining the main looper with short sleeps between them give background steps
     * time to post their results back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * With the bar turned on, the app's start broadcast starts the bar's service, which shows the
     * bar (id 1339) with its buttons; a button opens its Facebook page in the browser and marks
     * its section, a tapped notification opens its page, and with the bar off nothing starts.
     */
    @Test
    public void barShowsAndItsButtonsOpenFacebook() throws Exception {
        Activity browser = new AppRun().run(null);
        Application app = browser.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // setPackage keeps the broadcast within the app's own package.
        Intent appStart = new Intent("com.opera.android.action.APP_START").setPackage(app.getPackageName());
        // Services started during the app start are cleared, so the next read shows only what this
        // broadcast starts.
        shadowApp.clearStartedServices();
        app.sendBroadcast(appStart);
        idle();
        assertNull("bar is off", shadowApp.getNextStartedService());

        SharedPreferences general = app.getSharedPreferences("general", Context.MODE_PRIVATE);
        // commit stores the flag before the second broadcast is sent.
        general.edit().putBoolean("facebook_notification_bar", true).commit();
        app.sendBroadcast(appStart);
        idle();
        Intent start = shadowApp.getNextStartedService();
        assertNotNull("bar service started", start);
        assertEquals(FacebookNotificationBarForegroundService.class.getName(), start.getComponent().getClassName());

        // The service is built from the captured intent, then create and startCommand run it,
        // because Robolectric only records the start.
        ServiceController<FacebookNotificationBarForegroundService> controller =
                Robolectric.buildService(FacebookNotificationBarForegroundService.class, start).create().startCommand(0, 1);
        FacebookNotificationBarForegroundService service = controller.get();
        Notification bar = null;
        // The notification appears off the main thread, so this waits up to 100 times 20 ms, about
        // two seconds.
        for (int i = 0; i < 100 && bar == null; i++) {
            Thread.sleep(20);
            bar = shadowOf(service).getLastForegroundNotification();
        }
        assertNotNull("bar shown", bar);
        assertEquals(1339, shadowOf(service).getLastForegroundNotificationId());
        // Five actions are expected on the bar, and the one at index 2 is used below as the
        // friends button.
        assertEquals(5, bar.actions.length);

        // The friends button, as the bar's pending intent sends it.
        bar.actions[2].actionIntent.send();
        idle();
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(Uri.parse("https://m.facebook.com/friends/center/requests"), opened.getData());
        // The section is stored as the button's view id.
        assertEquals(R.id.fb_bar_friends, general.getInt("facebook_notification_bar_notice", 0));

        // setClass addresses the receiver directly. The type extra msg is expected to mark the
        // messages section.
        app.sendBroadcast(new Intent("opera.notification.show", Uri.parse("https://m.facebook.com/messages/1"))
                .setClass(app, FacebookNotificationBroadcastReceiver.class).putExtra("type", "msg"));
        idle();
        assertEquals(Uri.parse("https://m.facebook.com/messages/1"), shadowApp.getNextStartedActivity().getData());
        assertEquals(R.id.fb_bar_messages, general.getInt("facebook_notification_bar_notice", 0));
        // destroy ends the service so that it does not outlive the test.
        controller.destroy();
    }
}
