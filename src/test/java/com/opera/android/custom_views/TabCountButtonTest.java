package com.opera.android.custom_views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabCountButtonTest {
    /** The started browser's bottom bar shows its one open tab on the tabs button. */
    @Test
    public void tabsButtonShowsTheOpenTabs() throws Exception {
        Activity browser = new AppRun().run(null);
        TabCountButton button = browser.findViewById(R.id.tabs_icon);
        assertEquals("1", button.getCountText());
    }
}
