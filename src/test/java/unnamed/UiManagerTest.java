/*
 * Checks how blacklisted-URL sheets queue per tab in the sheet container: a request for a tab that
 * is not shown waits, and requests for the shown tab appear one at a time. The cancel button
 * dismisses the current sheet, which lets the next one for the shown tab appear. Its idle() moves
 * the main looper's clock forward a second, so delayed UI steps run too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.opera.android.AppRun;
import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiManagerTest {
    /** A tab's sheet waits until that tab is shown, one at a time; a closed tab's request goes with it. */
    @Test
    public void requestsFollowTheirTab() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        View sheets = browser.findViewById(R.id.sheet_fragment_container);
        Tab first = browser.tabManager.getActiveTab();
        browser.openNewTabFromMenu();
        idle();
        Tab second = browser.tabManager.getActiveTab();

        // Three requests are made: one for the hidden first tab and two for the shown second tab.
        browser.showBlacklistedUrlSheet("https://a.example/", first, () -> { });
        browser.showBlacklistedUrlSheet("https://b.example/", second, () -> { });
        browser.showBlacklistedUrlSheet("https://c.example/", second, () -> { });
        idle();
        // Only one of the second tab's two sheets is in the container at once.
        assertEquals(1, count(sheets));
        sheets.findViewById(R.id.cancel_button).performClick();
        idle();
        assertEquals("the second tab's next sheet", 1, count(sheets));
        sheets.findViewById(R.id.cancel_button).performClick();
        idle();
        // After both of the second tab's sheets are cancelled, nothing shows, although the first
        // tab's request is still waiting.
        assertNull(sheets.findViewById(R.id.blacklisted_msg));

        browser.switchToTab(first);
        idle();
        assertNotNull("the first tab's sheet shows with it", sheets.findViewById(R.id.blacklisted_msg));
        sheets.findViewById(R.id.cancel_button).performClick();
        idle();

        // A request made just before its tab closes never appears, even after a new tab becomes
        // active.
        browser.showBlacklistedUrlSheet("https://d.example/", second, () -> { });
        BrowserActivity.closeTab(browser, second);
        browser.openNewTabFromMenu();
        idle();
        assertNull(sheets.findViewById(R.id.blacklisted_msg));
    }

    /**
     * Counts the container's direct children, one for each shown sheet.
     */
    private static int count(View sheets) {
        return ((android.view.ViewGroup) sheets).getChildCount();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
