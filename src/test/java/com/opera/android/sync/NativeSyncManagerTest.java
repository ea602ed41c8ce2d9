/*
 * Checks the Java side of the native sync bridge after an app start. It covers the readiness and
 * status queries, the status callback that becomes a SyncStatusChangedEvent on the event bus, and
 * the login request. The callbacks are private static methods of NativeSyncManager, so
 * `callFromNative` calls them by reflection, as the engine would.
 */
package com.opera.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.oauth2.OAuth2Account;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.EventBus;
import unnamed.ServiceLocator;
import unnamed.Subscribe;
import unnamed.SyncStatusChangedEvent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeSyncManagerTest {
    /**
     * Event-bus subscriber that records each status it receives, in order.
     */
    public static final class Statuses {
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void onStatus(SyncStatusChangedEvent event) {
            statuses.add(event.status);
        }
    }

    private static void callFromNative(String name, Class<?> param, Object arg) throws Exception {
        // A null param means a method with no arguments; otherwise exactly one parameter of that
        // type is looked up.
        Method method = NativeSyncManager.class.getDeclaredMethod(name, param == null ? new Class<?>[0] : new Class<?>[] {param});
        method.setAccessible(true);
        // The receiver is null because the callbacks are static; arg is ignored when param is
        // null.
        method.invoke(null, param == null ? new Object[0] : new Object[] {arg});
    }

    /**
     * The engine's stand-in is never signed in; the status it reports reaches the event bus, and
     * its login request creates the sign-in account once.
     */
    @Test
    public void nativeCallsReachTheApp() throws Exception {
        new AppRun().run(null);
        assertFalse(NativeSyncManager.isReady());
        // Zero is the status before anything has been reported.
        assertEquals(0, NativeSyncManager.getStatus());

        Statuses statuses = new Statuses();
        EventBus.register(statuses);
        // Reports status 3 through the private callback.
        callFromNative("statusChanged", int.class, 3);
        // The subscriber is read only after the main looper has run, which is where the test
        // expects the delivery to land.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, (int) statuses.statuses.get(0));

        // The first login request leaves an OAuth2Account on the UI factory.
        callFromNative("requestLogin", null, null);
        OAuth2Account account = ServiceLocator.getUiFactory().oauthAccount;
        assertNotNull(account);
        // A repeated request must reuse that same account rather than build a second one.
        callFromNative("requestLogin", null, null);
        assertSame(account, ServiceLocator.getUiFactory().oauthAccount);
    }
}
