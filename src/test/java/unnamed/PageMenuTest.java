/*
 * Drives the page menu of a started browser through Robolectric. Each pick long-presses the menu
 * button, runs the main looper so the popup appears, finds the row whose text matches a string
 * resource and clicks it. The test then checks each pick's effect outside the menu: sharing starts
 * a chooser wrapping a send intent, and adding stores a favorite in the favorite manager. The menu
 * is opened afresh for every pick, so picks can follow one another in any order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.favorites.FavoriteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageMenuTest {
    /** A long press on the menu button opens the page menu; share sends the page, favorites keeps it. */
    @Test
    public void sharesAndAddsThePage() throws Exception {
        // run returns the started activity with the given address loaded, and the cast expects it
        // to be a BrowserActivity.
        BrowserActivity browser = (BrowserActivity) new AppRun().run("https://example.com/");

        pick(browser, R.string.page_menu_share);
        // Sharing starts a chooser rather than the send intent itself, so the send intent is read
        // from the chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://example.com/", share.getStringExtra(Intent.EXTRA_TEXT));

        pick(browser, R.string.page_menu_add_to_favorites);
        assertNotNull(FavoriteManager.getInstance().findByUrl("https://example.com/"));

        // A web view page, which has no page info, is added under its own address.
        WebviewBrowserClientTest.openWebPage(browser, "http://127.0.0.1:8080/recipes.html");
        pick(browser, R.string.page_menu_add_to_favorites);
        assertNotNull(FavoriteManager.getInstance().findByUrl("http://127.0.0.1:8080/recipes.html"));
    }

    private static void pick(BrowserActivity browser, int textId) {
        browser.findViewById(R.id.menu_icon).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window is the one the long press just opened. Its content view is cast
        // to a list whose adapter items are the row labels.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String label = browser.getString(textId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter item is compared with the resource's text, so a row is picked only if
            // its item equals that string.
            if (label.equals(list.getAdapter().getItem(i))) {
                // Position and id are both passed as i. getChildAt(i) takes the i-th laid-out row,
                // which is row i while the list starts at its first row.
                list.performItemClick(list.getChildAt(i), i, i);
                // Idling again lets the click's posted work finish before the caller checks the
                // result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row carries the label, so a missing menu entry fails with its name.
        throw new AssertionError("no " + label + " in the page menu");
    }
}
