/*
 * Drives the browser's tab handling through the same entry points the UI uses: the menu's new tab,
 * the popup list on a long press of the tabs button, private tabs, closing, and the tab gallery.
 * One TabManager is followed throughout, so each step's tab count and active tab build on the step
 * before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.opera.android.AppRun;
import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest {
    /** New, switched, private and closed tabs through the tabs button and the menus. */
    @Test
    public void opensSwitchesAndClosesTabs() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        TabManager tabs = browser.tabManager;
        Tab first = tabs.getActiveTab();
        browser.openNewTabFromMenu();
        idle();
        assertEquals(2, tabs.getTabCount());
        assertNotEquals(first, tabs.getActiveTab());

        // A long press opens a popup list of tabs, and clicking its first row switches back to the
        // first tab.
        browser.findViewById(R.id.tabs_icon).performLongClick();
        idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertSame(first, tabs.getActiveTab());

        browser.openPrivateTab();
        idle();
        Tab privateTab = tabs.getActiveTab();
        assertEquals(BrowsingMode.Private, privateTab.getBrowsingMode());
        assertEquals(3, tabs.getTabCount());
        // Closing the only private tab leaves the two normal tabs, with a Default-mode tab active.
        BrowserActivity.closeTab(browser, privateTab);
        idle();
        assertEquals(2, tabs.getTabCount());
        assertEquals(BrowsingMode.Default, tabs.getActiveTab().getBrowsingMode());
        // Closing the shown private tab shows the private tab next to it, not a normal one.
        browser.openPrivateTab();
        idle();
        Tab firstPrivate = tabs.getActiveTab();
        browser.openPrivateTab();
        idle();
        Tab secondPrivate = tabs.getActiveTab();
        // The first private tab is selected so that it is the shown one when it is closed.
        tabs.selectTab(firstPrivate);
        idle();
        BrowserActivity.closeTab(browser, firstPrivate);
        idle();
        assertSame(secondPrivate, tabs.getActiveTab());

        // A short press opens the tab gallery, unlike the long press above.
        browser.findViewById(R.id.tabs_icon).performClick();
        idle();
        assertTrue(browser.tabGalleryController.isShowing());
    }

    /**
     * Runs the main looper's due tasks, so posted UI work finishes before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
