/*
 * Starts the app, opens the main menu and drives its ad-block button, checking AdsBlockedCounter
 * and the button's status text. A page method is called by reflection, first while ad blocking is
 * off and then while it is on. The counter rises only in the second phase, and the label is
 * checked only after ScreenStateMonitor.refreshAll.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.obml.OBMLView;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The ads that the engine blocks on a page are counted on the main menu's ad-block button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsBlockedCounterTest {
    /**
     * Advances the main looper's clock by one second and runs delayed work due in that time, not
     * only tasks that are already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void blockedAdsAreCountedWhileAdBlockingIsOn() throws Exception {
        Activity browser = new AppRun().run(null);
        // The menu has to be opened before its ad-block button can be found.
        browser.findViewById(R.id.menu_icon).performClick();
        idle();
        View button = browser.findViewById(R.id.menu_adblock_button);
        TextView status = (TextView) button.findViewById(R.id.settings_status);
        assertTrue(button.isShown());
        // The starting state depends on what ran during the start, so the test forces ad blocking
        // off before the first call.
        if (AppServices.getSettingsManager().isAdBlockEnabled()) {
            button.performClick();
            idle();
        }
        assertFalse(AppServices.getSettingsManager().isAdBlockEnabled());

        // The engine reports the ads it blocked on the tab's page (a callback of the native side).
        OBMLView page = (OBMLView) BrowserFragment.currentTab().getPage();
        // Looked up once and reused for every call below; the method takes a single int.
        Method blocked = OBMLView.class.getDeclaredMethod("k", int.class);
        blocked.setAccessible(true);
        blocked.invoke(page, 2);
        // With ad blocking off, the call leaves the counter at 0 and the status hidden.
        assertEquals(0, AdsBlockedCounter.getInstance().getAdsBlocked());
        assertEquals(View.GONE, status.getVisibility());

        // The button turns ad blocking on; then the page's blocked ads add up.
        button.performClick();
        idle();
        assertTrue(AppServices.getSettingsManager().isAdBlockEnabled());
        // 3 and then 4 give 7, so each call adds to the counter rather than replacing it.
        blocked.invoke(page, 3);
        blocked.invoke(page, 4);
        assertEquals(7, AdsBlockedCounter.getInstance().getAdsBlocked());
        // The label is checked only after refreshAll and an idle have run.
        ScreenStateMonitor.refreshAll();
        idle();
        assertEquals(View.VISIBLE, status.getVisibility());
        // Seven counted ads give the text "7 ads blocked".
        assertEquals("7 ads blocked", status.getText().toString());
    }
}
