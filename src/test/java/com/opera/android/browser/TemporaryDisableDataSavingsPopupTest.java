/*
 * Pushes a compressed (OBML) page load into the compression-blocked failure by calling OBMLView's
 * private methods through reflection. It then checks three things: compression is overridden, the
 * tab's page comes back as a direct web view page, and the sheet's turn-on button lifts the
 * override again. Compression state is read from the settings manager, and the main looper is
 * idled after each step so that posted work runs.
 */
package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.browser.obml.OBMLView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.BrowserActivity;
import unnamed.BrowserPage;
import unnamed.PageType;
import unnamed.Tab;

/** A page that the compression servers fail to deliver turns compression off for now. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemporaryDisableDataSavingsPopupTest {
    /**
     * Runs everything queued on the main looper; this is needed after each load, click and invoke,
     * because the reactions checked next are posted there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the tab's private pendingPage field by reflection. A page the tab has made but not yet
     * switched to sits there, so it is returned first, with getPage used when the field is null.
     */
    private static BrowserPage page(Tab tab) throws Exception {
        Field pending = tab.getClass().getDeclaredField("pendingPage");
        pending.setAccessible(true);
        BrowserPage page = (BrowserPage) pending.get(tab);
        return page != null ? page : tab.getPage();
    }

    @Test
    public void aFailedCompressedLoadLoadsDirectlyAndOffersCompressionBack() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        String url = "http://example.com/";
        browser.loadUrl(url);
        idle();
        Tab tab = BrowserFragment.currentTab();
        OBMLView obml = (OBMLView) page(tab);
        // The engine's stand-in starts no document, so the page shows its load error; it is closed.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog; the override must still be off afterwards, so
        // only the calls that follow can turn it on.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(AppServices.getSettingsManager().isCompressionOverridden());

        // The engine commits its error page for a blocked compression server, then ends the load.
        Method commit = OBMLView.class.getDeclaredMethod("a", long.class, String.class, String.class, boolean.class);
        commit.setAccessible(true);
        commit.invoke(obml, 1L, "i:/error/compression_blocked", "", false);
        Method loadDone = OBMLView.class.getDeclaredMethod("a", boolean.class, boolean.class, boolean.class,
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class);
        loadDone.setAccessible(true);
        loadDone.invoke(obml, false, false, true, false, false, false, false, false);
        idle();
        assertTrue(AppServices.getSettingsManager().isCompressionOverridden());
        // Because page reads pendingPage first, this sees the replacement page even before it has
        // started.
        assertEquals(PageType.WebviewDirect, page(tab).getPageType());

        ViewGroup sheets = browser.findViewById(R.id.sheet_fragment_container);
        sheets.findViewById(R.id.turnon_txt_btn).performClick();
        idle();
        assertFalse(AppServices.getSettingsManager().isCompressionOverridden());
        // After the click, the sheet holding the button is gone from the container, so a second
        // lookup finds nothing.
        assertNull(sheets.findViewById(R.id.turnon_txt_btn));
    }
}
