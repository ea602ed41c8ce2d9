/*
 * Queues the sheet that FacebookPopup.createSheet builds on the browser's sheet queue. It finds
 * the FacebookPopup view by climbing up from its confirm button, checks both boxes and confirms.
 * It then checks three results: the shortcut pinned through ShortcutManager, the value handed to
 * the PopupListener, and the PopupEvent posted on the EventBus, which Events collects.
 */
package com.opera.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.DismissReason;
import unnamed.EventBus;
import unnamed.PopupEvent;
import unnamed.PopupListener;
import unnamed.Subscribe;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookPopupTest {
    /**
     * Collects every PopupEvent the EventBus delivers, in the order they arrive, for the
     * assertions at the end.
     */
    public static final class Events {
        final List<PopupEvent> events = new ArrayList<>();

        /**
         * Subscribe marks the method the EventBus calls for each PopupEvent once this object is
         * registered.
         */
        @Subscribe
        public void onPopup(PopupEvent event) {
            events.add(event);
        }
    }

    /**
     * The sheet queued in the browser shows its title and both boxes; confirming with both checked
     * pins the Facebook shortcut, hands the second box to the listener and reports the click.
     */
    @Test
    public void confirmPinsTheShortcut() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        Events events = new Events();
        // Registered before the sheet is queued, so no event from it is missed.
        EventBus.register(events);
        // A one-element array lets the anonymous listener write back the checked state it is
        // given.
        final boolean[] secondary = {false};
        PopupListener listener = new PopupListener() {
            @Override
            public void onSecondaryChecked(boolean checked) {
                secondary[0] = checked;
            }

            @Override
            public void reset() {
            }
        };
        // With these arguments the sheet is expected to show the secondary checkbox, which is
        // asserted visible below.
        browser.uiManager.sheetQueue.enqueue(FacebookPopup.createSheet(true, listener, true));
        shadowOf(Looper.getMainLooper()).idle();

        View root = browser.getWindow().getDecorView();
        View view = root.findViewById(R.id.fb_sheet_confirm_btn);
        assertNotNull("sheet shown", view);
        // Walks up the parents from the confirm button until it reaches the FacebookPopup. The
        // loop relies on the button sitting inside it.
        while (!(view instanceof FacebookPopup)) {
            view = (View) view.getParent();
        }
        FacebookPopup popup = (FacebookPopup) view;
        assertEquals(browser.getString(R.string.feature_promotion_facebook_title),
                ((TextView) popup.findViewById(R.id.facebook_popup_title)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.facebook_secondary_checkbox).getVisibility());
        // Each box is clicked once to check it before the confirm button is pressed.
        popup.findViewById(R.id.fb_sheet_checkbox).performClick();
        popup.findViewById(R.id.facebook_secondary_checkbox).performClick();
        popup.findViewById(R.id.fb_sheet_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShortcutInfo> pinned = browser.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("fb_shortcut", pinned.get(0).getId());
        assertEquals("https://m.facebook.com/?ref=opera_speed_dial", pinned.get(0).getIntent().getDataString());
        assertTrue(secondary[0]);
        // The first event is taken as the one for this confirm, since no other popup was shown
        // after registering.
        PopupEvent click = events.events.get(0);
        assertEquals(DismissReason.CLICK, click.reason);
        assertTrue(click.shortcutCreated && click.secondaryChecked);
    }
}
