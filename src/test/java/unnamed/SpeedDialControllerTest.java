/*
 * Checks the start page's favorites grid in a started browser. Adding a favorite adds a tile, and
 * tapping the tile opens its address and hides the grid. Typing the start page address shows the
 * grid again. For web view pages, type enters an address in the omnibar and started replays
 * WebView's page start through its shadow, so the tab's address follows what WebView reports. Back
 * then walks from the start page to the web pages it was opened from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.favorites.FavoriteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedDialControllerTest {
    /** Types the address in the omnibar and goes. */
    private static void type(EditText field, String url) {
        field.setText(url);
        // Sends the keyboard's Go action, as pressing Go after typing would.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /** WebView starts the page, as a new entry of its list. */
    private static void started(WebView webView, String url) {
        // The history entry comes first, so the WebView's current address is url when the page
        // start is reported.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartPageShowsAnAddedFavoriteInTheGridAndATapOpensIt() throws Exception {
        Activity browser = new AppRun().run(null);
        idle();
        RecyclerView grid = (RecyclerView) browser.findViewById(R.id.favorite_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The count before adding is kept, because the start page may already hold favorites.
        int before = grid.getAdapter().getItemCount();

        FavoriteManager.getInstance().addFavorite("Example", "http://example.com/", null);
        idle();
        // The grid picks up the new favorite after the looper runs.
        assertEquals(before + 1, grid.getAdapter().getItemCount());
        TextView tile = null;
        // Only laid-out children are searched, matched by class and by the title text "Example".
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof FavoriteThumbnailView && "Example".equals(((TextView) child).getText().toString())) {
                tile = (TextView) child;
            }
        }
        assertNotNull("the favorite's tile in the grid", tile);

        tile.performClick();
        idle();
        assertEquals("http://example.com/", ((BrowserActivity) browser).tabManager.getActiveTab().getUrl());
        // Opening a favorite leaves the start page, so the grid is gone.
        assertEquals(View.GONE, grid.getVisibility());

        // The start page typed again shows the grid again.
        EditText field = ((BrowserActivity) browser).omniBar.getUrlField();
        type(field, "operaui://startpage");
        assertEquals(View.VISIBLE, grid.getVisibility());

        // So it does from a web view page, which WebView starts.
        String local = "http://127.0.0.1:8080/recipes.html";
        type(field, local);
        BrowserTabController tab = (BrowserTabController) ((BrowserActivity) browser).tabManager.getActiveTab();
        // The web page waits as the tab's pending page, whose WebView the test then drives.
        WebView webView = ((WebviewBrowserView) tab.pendingPage).getWebView();
        started(webView, local);
        // The grid hides once WebView reports the page start.
        assertEquals(View.GONE, grid.getVisibility());
        String second = "http://127.0.0.1:8080/second.html";
        type(field, second);
        started(webView, second);
        type(field, "operaui://startpage");
        assertEquals(View.VISIBLE, grid.getVisibility());
        // On the start page the omnibar field is empty rather than showing the start page address.
        assertEquals("", field.getText().toString());

        // Back shows the web page it came from again, and Back once more the one before.
        browser.onBackPressed();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
        // Back from the start page returns to the last web page, with that page's address back in
        // both the tab and the field.
        assertEquals(second, tab.getUrl());
        assertEquals(second, field.getText().toString());
        browser.onBackPressed();
        // A second Back goes back within the WebView itself, to local.
        assertEquals(local, webView.getUrl());
    }
}
