package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.BrowsingMode;
import unnamed.ServiceLocator;
import unnamed.TabManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateTabsBroadcastReceiverTest {
    /**
     * The notification's "close all private tabs" broadcast closes every private tab and leaves
     * the last normal tab selected; with none open it changes nothing.
     */
    @Test
    public void closesAllPrivateTabs() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        TabManager tabs = ServiceLocator.getActivityTracker();
        int normal = tabs.getTabCount();
        browser.sendBroadcast(PrivateTabsBroadcastReceiver.createIntent(browser));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(normal, tabs.getTabCount());

        browser.openPrivateTab();
        browser.openPrivateTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.privateTabCount());
        assertEquals(BrowsingMode.Private, tabs.getActiveTab().getMode());

        browser.sendBroadcast(PrivateTabsBroadcastReceiver.createIntent(browser));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.privateTabCount());
        assertEquals(normal, tabs.getTabCount());
        assertNotEquals(BrowsingMode.Private, tabs.getActiveTab().getMode());
    }
}
