/*
 * Walks to the browser with AppRun and drives the bottom bar by clicks, calling the
 * WebViewClient's page callbacks directly through the shadow. The steps run in order on one
 * activity: the start page checks, the blink counter stored under sp_return_count, two pages for
 * back navigation, then the start page and the tab gallery.
 */
package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.opera.android.AppRun;
import com.opera.android.OmniBar;
import com.opera.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.PrefFiles;
import unnamed.ServiceLocator;

/** The bottom navigation bar of the browser, on the start page and on web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomNavigationBarViewTest {
    /**
     * Runs the main looper's due tasks over one second of simulated time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A local page typed in the omnibar, and WebView's calls as it loads it. */
    private static WebView open(BrowserActivity browser, String url) {
        // Setting the text and sending IME_ACTION_GO to the URL field starts the navigation, as
        // the keyboard's Go key would.
        EditText field = ((OmniBar) browser.findViewById(R.id.omni_bar)).getUrlField();
        field.requestFocus();
        field.setText(url);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        ViewGroup pages = browser.getBrowserFragment().webViewContainer;
        // The newest WebView is taken as the last child of the container.
        WebView webView = (WebView) pages.getChildAt(pages.getChildCount() - 1);
        // The entry is pushed into the shadow's history by hand, so goBack and goForward have
        // pages to move between.
        shadowOf(webView).pushEntryToHistory(url);
        started(webView, url);
        return webView;
    }

    private static void started(WebView webView, String url) {
        // Calls the client the app set, in the order Android uses: started, then finished.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        idle();
    }

    @Test
    public void theBarsButtonsActAndTheSearchIconBlinksOnTheFirstReturns() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        BlinkingSearchBottomNavbar bar = browser.findViewById(R.id.bottom_navigation_bar);
        // On the start page there is nothing to go back to.
        assertFalse(bar.findViewById(R.id.back_button).isEnabled());

        // On the start page the secondary button puts the focus in the omnibar.
        bar.findViewById(R.id.secondary_view).performClick();
        idle();
        assertTrue(((OmniBar) browser.findViewById(R.id.omni_bar)).getUrlField().isFocused());

        // The search icon blinks on the first four returns to search mode, not on the fifth.
        BlinkingIconView icon = bar.findViewById(R.id.search_blink_icon);
        // For i from 1 to 5, each setOverlayVisible(true) counts a return: returns 1 to 4 start
        // the animator, the fifth does not, and hiding the overlay always clears it.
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
        // The counter is stored, so five returns leave 5 in the navigation bar preferences.
        assertEquals(5, ServiceLocator.getSharedPreferences(PrefFiles.NAVIGATION_BAR).getInt("sp_return_count", 0));

        // After two pages back is on, and goes back to the first page; so does the system's Back.
        String first = "http://127.0.0.1:8080/first.html";
        String second = "http://127.0.0.1:8080/second.html";
        open(browser, first);
        WebView webView = open(browser, second);
        // Back is enabled only once two pages have loaded.
        assertTrue(bar.findViewById(R.id.back_button).isEnabled());
        bar.findViewById(R.id.back_button).performClick();
        idle();
        // The WebView's URL changes on the click; started then feeds the page events, after which
        // the tab's URL is checked.
        assertEquals(first, webView.getUrl());
        started(webView, first);
        assertEquals(first, ServiceLocator.getActivityTracker().getActiveTab().getUrl());
        // Goes forward to the second page again, so the system Back has a page to go back from.
        webView.goForward();
        started(webView, second);
        // The system Back is checked on the same WebView as the bar's back button.
        browser.onBackPressed();
        assertEquals(first, webView.getUrl());

        // On a website the secondary button opens the start page, with its grid.
        bar.findViewById(R.id.secondary_view).performClick();
        idle();
        // The active tab's URL changes to the start page's internal address.
        assertEquals("operaui://startpage", ServiceLocator.getActivityTracker().getActiveTab().getUrl());
        assertTrue(browser.findViewById(R.id.favorite_grid).isShown());

        // The tabs button opens the tab gallery.
        bar.findViewById(R.id.tabs_icon).performClick();
        idle();
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(browser.findViewById(R.id.tab_gallery_container).isShown());
    }
}
