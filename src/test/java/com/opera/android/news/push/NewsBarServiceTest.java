/*
 * Builds NewsBarService twice with Robolectric, once before and once after a notification is
 * handed to the NewsBarController singleton. Each time it compares what onStartCommand returns and
 * what the service puts in the foreground. Screen-off and user-present broadcasts then check the
 * controller's screenOn flag and the restart. Destroying the service checks that its foreground
 * ends.
 */
package com.opera.android.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import unnamed.NewsBarController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsBarServiceTest {
    /**
     * Started while there is no news bar, the service shows a silent placeholder and stops itself.
     * Started with one, it keeps it in the foreground under id 1337 and stays sticky; screen off
     * and unlock reach the controller through its receivers, and unlock starts it again.
     */
    @Test
    public void keepsTheNewsBarShown() throws Exception {
        Activity browser = new AppRun().run(null);
        // No notification is set on the controller yet, so this start takes the placeholder path.
        NewsBarService placeholder = Robolectric.buildService(NewsBarService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, placeholder.onStartCommand(new Intent(), 0, 1));
        assertEquals(1337, shadowOf(placeholder).getLastForegroundNotificationId());
        // The placeholder is recognised by its minimum priority.
        assertEquals(Notification.PRIORITY_MIN, shadowOf(placeholder).getLastForegroundNotification().priority);
        assertTrue(shadowOf(placeholder).isStoppedBySelf());

        Notification news = new Notification.Builder(browser, "news_bar").setSmallIcon(android.R.drawable.star_on)
                .setContentTitle("Headline").build();
        // The controller must hold the notification before the second service starts, since the
        // two starts differ only by this.
        NewsBarController.getInstance().setNotification(news);

        ServiceController<NewsBarService> controller = Robolectric.buildService(NewsBarService.class).create();
        NewsBarService service = controller.get();
        // Both the placeholder and the real bar use foreground id 1337.
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        ShadowService shadow = shadowOf(service);
        assertEquals(1337, shadow.getLastForegroundNotificationId());
        assertSame(news, shadow.getLastForegroundNotification());
        assertFalse(shadow.isStoppedBySelf());

        browser.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(NewsBarController.getInstance().screenOn);
        // Clearing the started services makes the next read return only what the unlock broadcast
        // starts.
        shadowOf(browser.getApplication()).clearStartedServices();
        browser.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(NewsBarController.getInstance().screenOn);
        assertEquals(NewsBarService.class.getName(),
                shadowOf(browser.getApplication()).getNextStartedService().getComponent().getClassName());

        // Destroying through the controller runs onDestroy, after which the shadow reports the
        // foreground stopped.
        controller.destroy();
        assertTrue(shadow.isForegroundStopped());
    }
}
