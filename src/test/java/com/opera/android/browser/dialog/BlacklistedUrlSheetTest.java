package com.opera.android.browser.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BlacklistedUrlEvent;
import unnamed.EventBus;
import unnamed.ServiceLocator;
import unnamed.Subscribe;
import unnamed.Tab;
import unnamed.TabDelegate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlacklistedUrlSheetTest {
    private final List<BlacklistedUrlEvent> events = new ArrayList<>();

    @Subscribe
    public void onBlacklistedUrl(BlacklistedUrlEvent event) {
        events.add(event);
    }

    /** A page's link to another app waits on the sheet: continue launches it, cancel does not. */
    @Test
    public void continueLaunchesAndCancelDoesNot() throws Exception {
        Activity browser = new AppRun().run(null);
        EventBus.register(this);
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        int[] launches = new int[1];

        ((TabDelegate) browser).runWhenReady("https://fraud.example/page", tab, () -> launches[0]++);
        ViewGroup sheets = browser.findViewById(R.id.sheet_fragment_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(browser.getString(R.string.blacklisted_url_message),
                ((TextView) sheets.findViewById(R.id.blacklisted_msg)).getText().toString());
        sheets.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launches[0]);
        assertEquals("fraud.example", events.get(0).url);
        assertTrue(events.get(0).continued);

        ((TabDelegate) browser).runWhenReady("tel:123", tab, () -> launches[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        sheets.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launches[0]);
        assertFalse(events.get(1).continued);
        assertNull(sheets.findViewById(R.id.blacklisted_msg));
    }
}
