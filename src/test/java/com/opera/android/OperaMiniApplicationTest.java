/*
 * Checks start-up side effects using Robolectric's records of sent broadcasts and started
 * activities, after one AppRun walk has taken the app through its first screens.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.work.WorkManager;

import com.google.android.gms.ads.AdActivity;
import com.opera.android.ads.admob.AdMobIntentInterceptor;
import com.opera.mini.android.Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperaMiniApplicationTest {
    /**
     * The started process announces its start and schedules its daily news request; a later
     * start from the launcher, with the terms accepted, goes straight to the browser; AdMob's ad
     * activity is started through the app's interceptor.
     */
    @Test
    public void aSecondStartSkipsTheOnboarding() throws Exception {
        new AppRun().run(null);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps every broadcast the application sent; any one with this action counts.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.opera.android.action.APP_START".equals(i.getAction())));
        // get() blocks on the future; a non-empty list means work was enqueued under that unique
        // name.
        assertFalse(WorkManager.getInstance().getWorkInfosForUniqueWork("news-notifications-request").get().isEmpty());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Browser is the launcher's entry; after the first walk it finishes at once instead of
        // showing a screen.
        Activity second = Robolectric.buildActivity(Browser.class, launcher).setup().get();
        assertTrue(second.isFinishing());
        // getNextStartedActivity consumes one recorded start, whose component must be the browser
        // activity.
        assertEquals(AppRun.BROWSER_ACTIVITY, shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from an application context
        // rather than from an activity.
        app.startActivity(new Intent(app, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The recorded start names the interceptor, so the intent meant for AdActivity was
        // redirected.
        assertEquals(AdMobIntentInterceptor.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
