/*
 * Checks that the tabs button's count text follows the number of open tabs, both after a fresh
 * start and after one more tab is opened from the menu.
 */
package com.opera.android.custom_views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabCountButtonTest {
    /** The tabs button shows the number of open tabs: one at the start, two after a new tab. */
    @Test
    public void tabsButtonShowsTheOpenTabs() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        TabCountButton button = browser.findViewById(R.id.tabs_icon);
        assertEquals("1", button.getCountText());
        browser.openNewTabFromMenu();
        // The new tab reaches the button through the main looper, which is drained before the
        // count is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", button.getCountText());
    }
}
