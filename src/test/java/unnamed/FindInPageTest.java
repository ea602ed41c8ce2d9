/*
 * Replaces WebView's find methods with a shadow that records each call as a string. It then drives
 * the find bar from the browser activity and checks the exact sequence of calls. The shared static
 * list is cleared once the bar is open, so only the bar's own actions are compared. The page is
 * loaded, and its WebViewClient is told the page started and finished, so the tab has a finished
 * page to search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.opera.android.AppRun;
import com.opera.android.FindInPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FindInPageTest.ShadowFindingWebView.class)
public class FindInPageTest {
    /** Records the searches WebView is asked for. */
    @Implements(WebView.class)
    public static class ShadowFindingWebView extends ShadowWebView {
        /**
         * The list is static so the test can read what the shadow instance recorded. It lives as
         * long as the class, hence the clear before it is checked.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void findAllAsync(String text) {
            calls.add("find " + text);
        }

        @Implementation
        protected void findNext(boolean forward) {
            // true is recorded as "next", and false as "previous".
            calls.add(forward ? "next" : "previous");
        }

        @Implementation
        protected void clearMatches() {
            calls.add("clear");
        }
    }

    /** The page menu's find bar searches the typed text in the tab's page, steps through it and ends it. */
    @Test
    public void findBarSearchesThePage() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        String url = "http://127.0.0.1:8080/text.html";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        WebviewBrowserView page = (WebviewBrowserView) ((BrowserTabController) browser.tabManager.getActiveTab()).pendingPage;
        shadowOf(page.getWebView()).getWebViewClient().onPageStarted(page.getWebView(), url, null);
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), url);

        browser.showFindInPage();
        shadowOf(Looper.getMainLooper()).idle();
        FindInPage bar = browser.findInPage;
        assertEquals(View.VISIBLE, bar.getVisibility());
        ShadowFindingWebView.calls.clear();
        ((EditText) bar.getChildAt(0)).setText("needle");
        bar.getChildAt(2).performClick();
        bar.getChildAt(1).performClick();
        // Returns true because the bar was visible. Closing it both hides the bar and clears the
        // matches.
        assertTrue(browser.closeFindInPageIfVisible());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(Arrays.asList("find needle", "next", "previous", "clear"), ShadowFindingWebView.calls);
    }
}
