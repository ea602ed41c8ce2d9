/*
 * Starts the browser and pushes load progress first into the active Tab and then into a WebView's
 * chrome client. After each step it reads the ProgressBar's package-visible progress field. Values
 * arrive as fractions: setProgress(1, 4) is expected as 0.25, and a chrome client's 40 as 0.4.
 */
package com.opera.android.custom_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.ServiceLocator;
import unnamed.Tab;

/** The page-load progress bar under the omnibar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressBarTest {
    @Test
    public void theBarFollowsTheActiveTabsLoadAndHidesWhenDone() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        ProgressBar bar = browser.findViewById(R.id.progress_bar);
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();

        // The page reports a quarter loaded: the bar grows to it.
        tab.setProgress(1, 4);
        // Progress reaches the bar through the main looper, so the looper must run before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.25f, bar.progress, 0.001f);
        assertTrue(bar.isProgressVisible());

        // A full load fills the bar, which then no longer counts as showing progress.
        tab.setProgress(4, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, bar.progress, 0.001f);
        assertFalse(bar.isProgressVisible());

        // A web page reports its progress through WebView's chrome client, before WebView starts
        // it and the page takes the tab's place.
        browser.loadUrl("http://127.0.0.1:8080/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = browser.getBrowserFragment().webViewContainer;
        // The test takes the container's last child to be the WebView that loadUrl just added.
        WebView webView = (WebView) pages.getChildAt(pages.getChildCount() - 1);
        // Robolectric loads no page, so the chrome client's callback is called by hand with 40 out
        // of 100.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 40 of 100 gives 0.4, so the bar now follows the WebView rather than the tab's earlier 4
        // of 4.
        assertEquals(0.4f, bar.progress, 0.001f);
    }
}
