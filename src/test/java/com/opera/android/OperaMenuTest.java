package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ServiceLocator;

/** The main menu, opened from the bottom bar's menu button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperaMenuTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static OperaMenu open(Activity browser) {
        browser.findViewById(R.id.menu_icon).performClick();
        idle();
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
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppServices.createLocationHelper().getBoolean("night_mode"));

        // Downloads: the new downloads' badge is reset.
        ServiceLocator.getDownloadManager().newDownloadsBadge.count = 2;
        menu.findViewById(R.id.menu_downloads).performClick();
        idle();
        assertEquals(0, ServiceLocator.getDownloadManager().newDownloadsBadge.count);

        // Exit: with one tab on its start page and no download running, the app closes.
        menu.findViewById(R.id.menu_exit).performClick();
        idle();
        assertTrue(browser.isFinishing());
    }
}
