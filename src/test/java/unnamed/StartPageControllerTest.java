/*
 * Checks the start page tab of a started browser. It is the tab's current view, visible, with the
 * tracker set to the news feed. Thumbnail requests on the tab are held until a capture is
 * triggered, here by the tabs button. They are then answered in the order they were made, and the
 * captured thumbnail is kept in the tab host's map for that tab. Loading another internal address
 * replaces the current view with that page's tab, hides the start page view and sets the tracker
 * to no news source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPageControllerTest {
    /**
     * The start page's tab shows its view with the news source in front; thumbnail requests wait
     * in its queue one after another; another internal page's tab takes its place.
     */
    @Test
    public void theStartPageTabShowsAndQueuesItsThumbnails() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        idle();
        StartPageController startPage = browser.getStartPageController();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        NavigationTab startTab = tab.getCurrentView();
        assertTrue(startTab instanceof StartPageController.StartPageTab);
        assertTrue(startPage.isShowing);
        assertEquals(View.VISIBLE, startTab.getView().getVisibility());
        // While the start page shows, the tracker reports the news feed as the current source.
        assertEquals(NewsSource.NEWSFEED, AppServices.getTracker().getCurrentTab());

        List<String> order = new ArrayList<>();
        tab.requestThumbnail(new PageLoadCallback() {
            @Override
            public void onCaptured(LoadResult result) {
                order.add("first");
            }
        });
        tab.requestThumbnail(new PageLoadCallback() {
            @Override
            public void onCaptured(LoadResult result) {
                order.add("second");
            }
        });
        // No thumbnail is taken at request time, so both callbacks are still waiting.
        assertTrue(order.isEmpty());
        // Opening the tab switcher triggers the capture, and the waiting callbacks then run in
        // request order.
        browser.findViewById(R.id.tabs_icon).performClick();
        idle();
        assertEquals(List.of("first", "second"), order);
        // The thumbnail is stored in the tab host under the tab itself.
        assertNotNull(tab.tabHost.thumbnails.get(tab));
        // Capturing leaves the start page view visible.
        assertEquals(View.VISIBLE, startTab.getView().getVisibility());

        // The internal test address with query 3 opens a test page whose label shows that number,
        // as "Test 3".
        browser.loadUrl("operaui://test?3");
        idle();
        assertTrue(tab.getCurrentView() instanceof TestTab);
        assertEquals("Test 3", ((TestTab) tab.getCurrentView()).owner.label.getText().toString());
        assertFalse(startPage.isShowing);
        assertEquals(View.GONE, startTab.getView().getVisibility());
        // Once the start page is hidden, the tracker reports no news source.
        assertEquals(NewsSource.NONE, AppServices.getTracker().getCurrentTab());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
