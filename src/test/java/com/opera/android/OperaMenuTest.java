/*
 * Drives the main menu of a browser reached through AppRun. It toggles night mode through its
 * dialog, checks the entry icons, opens downloads, uses the forward entry's long-press list and
 * exits. Every click that posts work is followed by idle, so posted work and transitions settle
 * before the checks. All steps share one browser, menu and tab, so their order matters: the
 * forward step relies on the page loaded in it, and the exit step opens the menu again first.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.EventBus;
import unnamed.NavigationRequest;
import unnamed.NavigationSource;
import unnamed.ServiceLocator;
import unnamed.Tab;

/** The main menu, opened from the bottom bar's menu button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperaMenuTest {
    /**
     * Runs the main looper's due tasks over one second of simulated time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static OperaMenu open(Activity browser) {
        browser.findViewById(R.id.menu_icon).performClick();
        idle();
        // The menu view is found as the third ancestor of its item container, so a change in that
        // nesting breaks this cast.
        return (OperaMenu) browser.findViewById(R.id.menu_items_container).getParent().getParent().getParent();
    }

    @Test
    public void theMenuButtonOpensTheMenuWhoseEntriesAct() throws Exception {
        Activity browser = new AppRun().run(null);
        OperaMenu menu = open(browser);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(menu.findViewById(R.id.menu_settings).isShown());

        // Night mode: the entry asks, and the setting follows the answer.
        menu.findViewById(R.id.menu_night_mode).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the dialog's first list entry; the assert below shows that this choice turns night
        // mode on.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The setting is read back through the helper under the key night_mode.
        assertTrue(AppServices.createLocationHelper().getBoolean("night_mode"));
        // The entry follows the setting: a second tap turns night mode off.
        View nightMode = menu.findViewById(R.id.menu_night_mode);
        assertEquals(browser.getString(R.string.menu_night_mode), ((TextView) nightMode.findViewById(R.id.item_text)).getText().toString());
        assertTrue(nightMode.isActivated());
        // No idle here: the toggle back is checked straight after performClick.
        nightMode.performClick();
        assertFalse(AppServices.createLocationHelper().getBoolean("night_mode"));
        assertFalse(nightMode.isActivated());
        assertNotNull(((ImageView) menu.findViewById(R.id.menu_history).findViewById(R.id.item_icon)).getDrawable());
        // menu_forward is itself the ImageView, unlike the history entry, whose icon is a child
        // view.
        assertNotNull(((ImageView) menu.findViewById(R.id.menu_forward)).getDrawable());

        // Downloads: the new downloads' badge is reset.
        ServiceLocator.getDownloadManager().newDownloadsBadge.count = 2;
        menu.findViewById(R.id.menu_downloads).performClick();
        idle();
        assertEquals(0, ServiceLocator.getDownloadManager().newDownloadsBadge.count);

        // Forward's long press lists the pages ahead; a tap goes there.
        EventBus.post(new NavigationRequest("http://first.example/", NavigationSource.UiLink));
        idle();
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        tab.goBack();
        idle();
        assertEquals(0, tab.getHistory().getCurrentIndex());
        menu.findViewById(R.id.menu_forward).performLongClick();
        idle();
        // The long press shows a PopupWindow whose content is a ListView of the pages ahead.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1, list.getAdapter().getCount());
        // The list items are the URLs as strings.
        assertEquals("http://first.example/", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        // Tapping the entry moves the history to index 1 and makes that URL the tab's URL.
        assertEquals(1, tab.getHistory().getCurrentIndex());
        assertEquals("http://first.example/", tab.getUrl());

        // Exit: with pages open it asks first; yes closes the app.
        menu = open(browser);
        menu.findViewById(R.id.menu_exit).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // isFinishing shows that the activity called finish; it has not been destroyed yet.
        assertTrue(browser.isFinishing());
    }
}
