/*
 * Robolectric test that feeds two synced devices' sessions into ShadowNativeSyncManager, opens the
 * synced tabs screen, and checks four things: its pager, its rows, the page it remembers and the
 * opening of a tapped tab. Sessions, windows and tabs are built by reflection through their own
 * create factories, so they carry the same fields a native caller would give them. Each step that
 * changes the UI is followed by idle(), which runs the main looper's queued work before anything
 * is asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.sync.ShadowNativeSyncManager;
import com.opera.android.sync.SyncedSession;
import com.opera.android.sync.SyncedSessionTab;
import com.opera.android.sync.SyncedSessionWindow;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncedTabsFragmentTest {
    /** Builds the object through its @CalledByNative factory, as the engine does. */
    @SuppressWarnings("unchecked")
    private static <T> T fromNative(Class<T> type, Object... args) throws Exception {
        // The method is chosen on its name alone, and the first declared create found is used;
        // invoke is static-style with a null receiver and throws IllegalArgumentException when
        // args do not fit that method's parameters.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals("create")) {
                method.setAccessible(true);
                return (T) method.invoke(null, args);
            }
        }
        // Reached only when the type declares no method named create at all.
        throw new NoSuchMethodException(type + ".create");
    }

    /**
     * Runs every task already due on the paused main looper; tasks posted for a later time stay
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each device's session is a page of its tabs; the page shown is remembered, and a tapped tab
     * opens in the active tab and closes the screen.
     */
    @Test
    public void pagesListOtherDevicesTabsAndATapOpensOne() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        long now = System.currentTimeMillis();
        // The laptop session gets one window holding two tabs, whose window argument repeats the
        // window's 7L; the phone session below gets one window with a single tab.
        ShadowNativeSyncManager.add(fromNative(SyncedSession.class, "laptop", "Laptop", 1, now),
                fromNative(SyncedSessionWindow.class, "laptop", 7L, 0, 1, now),
                fromNative(SyncedSessionTab.class, 1L, 7L, "laptop", now, "http://first.example/", "http://first.example/", "First"),
                fromNative(SyncedSessionTab.class, 2L, 7L, "laptop", now, "http://second.example/", "http://second.example/", "Second"));
        ShadowNativeSyncManager.add(fromNative(SyncedSession.class, "phone", "Phone", 6, now),
                fromNative(SyncedSessionWindow.class, "phone", 3L, 0, 1, now),
                fromNative(SyncedSessionTab.class, 5L, 3L, "phone", now, "http://phone.example/", "http://phone.example/", "Phone"));

        SyncedTabsFragment.register();
        idle();
        ListView tabs = (ListView) browser.findViewById(R.id.synced_session_tab_list);
        // The list's grandparent is taken as the pager, so each page wraps its list in one more
        // view.
        ViewPager pager = (ViewPager) tabs.getParent().getParent();
        // Two sessions give two pages, and the first page shows the laptop's two tabs.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getAdapter().getCount());
        // The title strip sits at the top, and the page below it shows the rows.
        assertTrue(tabs.getHeight() > 0);
        // getChildCount counts rows actually laid out, so both rows are on screen and not only in
        // the adapter.
        assertEquals(2, tabs.getChildCount());
        View first = tabs.getAdapter().getView(0, null, tabs);
        assertEquals("First", ((TextView) first.findViewById(R.id.synced_tab_title)).getText().toString());
        assertEquals("first.example", ((TextView) first.findViewById(R.id.synced_tab_url)).getText().toString());

        // Moving to page 1, the phone's, stores that session's tag "phone" in the sync
        // preferences.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("phone", ServiceLocator.getSharedPreferences(PrefFiles.SYNC)
                .getString("last-shown-synced-tab-tag", null));

        pager.setCurrentItem(0, false);
        idle();
        // The click passes the row from getView with position 0 and id 0; afterwards the list is
        // gone from the activity and the active tab holds the laptop's first URL.
        tabs.performItemClick(first, 0, 0);
        idle();
        assertNull(browser.findViewById(R.id.synced_session_tab_list));
        assertEquals("http://first.example/", browser.tabManager.getActiveTab().getUrl());
    }
}
