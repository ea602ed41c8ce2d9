/*
 * Drives the browser activity under Robolectric into a failed load and checks the error page that
 * appears. The test loads an address, then calls the web view client's callbacks by hand: start, a
 * host-lookup error, then finish. The main looper is idled after the load and again after the
 * callbacks, so that posted work has run before any view is searched. The find helper looks only
 * at the container's direct children.
 */
package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.opera.android.AppRun;
import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.Tab;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorPageTest {
    /**
     * A page that fails to load shows the error page; its search button searches for the address
     * with the default engine.
     */
    @Test
    public void failedLoadShowsTheErrorPage() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        String url = "http://127.0.0.1:8080/lost";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = browser.getBrowserFragment().webViewContainer;
        WebView webView = find(container, WebView.class);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The callbacks follow the order a real load sends them, with the error arriving between
        // start and finish.
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();

        // The error page must be a direct child of the same container that held the web view, or
        // find returns null here.
        ErrorPage errorPage = find(container, ErrorPage.class);
        assertNotNull(errorPage);
        assertTrue(errorPage.isShown());
        Tab tab = BrowserFragment.currentTab();
        assertTrue(tab.isErrorPage());

        errorPage.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected search text is the host and port, with the colon percent-encoded as %3A;
        // the scheme and the /lost path are dropped.
        assertEquals("https://yandex.ru/search/?text=127.0.0.1%3A8080", tab.getUrl());
    }

    /**
     * Returns the first direct child that is an instance of type, or null if there is none; nested
     * views are never searched, so a match inside a child group is missed.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }
}
