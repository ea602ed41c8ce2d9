/*
 * Drives the history screen end to end under Robolectric. One navigation is posted into a freshly
 * started browser, the history fragment is shown over it, and the test reads the expandable list
 * that the history view wraps. It checks the single tab group and its two pages. It then
 * round-trips the view's saved state to see that the group's expanded or collapsed flag survives.
 * Finally it taps a page and expects the screen to be gone and the tab to be on that page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.history.HistoryAdapterView;
import com.opera.android.history.HistoryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryFragmentTest {
    /**
     * Runs every task queued on the paused main looper, so posted events and fragment transactions
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsTheTabsPagesKeepsItsOpenGroupsAndATapOpensOne() throws Exception {
        Activity browser = new AppRun().run(null);
        EventBus.post(new NavigationRequest("http://first.example/", NavigationSource.UiLink));
        idle();
        HistoryFragment.show((BrowserActivity) browser);
        idle();

        // The list view's grandparent is the HistoryView, which exposes the adapter view the
        // assertions read.
        HistoryView history = (HistoryView) browser.findViewById(R.id.history_listview).getParent().getParent();
        HistoryAdapterView list = history.adapterView;
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // Row 0 is the group header, so the two child pages sit at rows 1 and 2.
        assertEquals("http://first.example/", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("operaui://startpage", ((TextView) list.getChildAt(2)).getText().toString());

        list.collapseGroup(0);
        // State is saved while collapsed and the group is re-expanded before restoring, so the
        // false below can only come from the restored state.
        Parcelable state = history.onSaveInstanceState();
        list.expandGroup(0);
        history.onRestoreInstanceState(state);
        assertFalse(list.isGroupExpanded(0));
        list.expandGroup(0);
        state = history.onSaveInstanceState();
        history.onRestoreInstanceState(state);
        assertTrue(list.isGroupExpanded(0));
        idle();

        // The click goes to row 2, the start page, which should close the history screen and load
        // that page in the active tab.
        list.performItemClick(list.getChildAt(2), 2, 0);
        idle();
        assertNull(browser.findViewById(R.id.history_listview));
        assertEquals("operaui://startpage", ((BrowserActivity) browser).tabManager.getActiveTab().getUrl());
    }
}
