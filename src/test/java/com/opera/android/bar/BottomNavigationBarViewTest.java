package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.PrefFiles;
import unnamed.ServiceLocator;

/** The bottom navigation bar of the browser's start page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomNavigationBarViewTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theBarsButtonsActAndTheSearchIconBlinksOnTheFirstReturns() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        BlinkingSearchBottomNavbar bar = browser.findViewById(R.id.bottom_navigation_bar);
        // On the start page there is nothing to go back to.
        assertFalse(bar.findViewById(R.id.back_button).isEnabled());

        // The secondary button expands the page over the bars.
        bar.findViewById(R.id.secondary_view).performClick();
        idle();
        assertTrue(browser.getBrowserFragment().expanded);

        // The search icon blinks on the first four returns to search mode, not on the fifth.
        BlinkingIconView icon = bar.findViewById(R.id.search_blink_icon);
        for (int i = 1; i <= 5; i++) {
            bar.setOverlayVisible(true);
            if (i <= 4) {
                assertNotNull(icon.activeAnimator);
            } else {
                assertNull(icon.activeAnimator);
            }
            bar.setOverlayVisible(false);
            assertNull(icon.activeAnimator);
        }
        assertEquals(5, ServiceLocator.getSharedPreferences(PrefFiles.NAVIGATION_BAR).getInt("sp_return_count", 0));

        // The tabs button opens the tab gallery.
        bar.findViewById(R.id.tabs_icon).performClick();
        idle();
        assertTrue(browser.findViewById(R.id.tab_gallery_container).isShown());
    }
}
