/*
 * Checks how automatic compression picks a page type for a typed address, with
 * ShadowTrafficRouter.route fixing the router's answer. Every load goes through the load helper,
 * which returns the tab's pending page in preference to its current one. The compression mode is
 * set through the settings manager before the loads that depend on it.
 */
package com.opera.android.browser.obml;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import com.opera.android.AppRun;
import com.opera.android.browser.BrowserFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppServices;
import unnamed.BrowserActivity;
import unnamed.BrowserPage;
import unnamed.CompressionMode;
import unnamed.PageType;
import unnamed.Tab;
import unnamed.WebviewBrowserView;

/** In automatic compression, the engine's traffic router chooses how a typed address loads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrafficRouterTest {
    /** The page that the tab makes for the address (it waits until it starts), or its page. */
    private static BrowserPage load(BrowserActivity browser, String url) throws Exception {
        // Idling lets the tab create its page for the address before the field is read.
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        Tab tab = BrowserFragment.currentTab();
        Field pending = tab.getClass().getDeclaredField("pendingPage");
        pending.setAccessible(true);
        BrowserPage page = (BrowserPage) pending.get(tab);
        return page != null ? page : tab.getPage();
    }

    @Test
    public void theRouterChoosesTurboOrCompressedPages() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // The route is set before any mode change, so any load that asked the router would get
        // TURBO; the OBML load below shows that a chosen mode ignores it.
        ShadowTrafficRouter.route = ShadowTrafficRouter.TURBO;

        // Only automatic compression asks the router; a chosen mode keeps pages compressed.
        AppServices.getSettingsManager().setCompressionMode(CompressionMode.OBML);
        assertEquals(PageType.OBML, load(browser, "http://example.net/").getPageType());

        AppServices.getSettingsManager().setCompressionMode(CompressionMode.AUTO);
        String url = "http://example.com/";
        WebviewBrowserView page = (WebviewBrowserView) load(browser, url);
        assertEquals(PageType.WebviewTurbo, page.getPageType());
        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        // The turbo page's load is run to its end by hand before the route changes for the next
        // address.
        client.onPageStarted(page.getWebView(), url, null);
        client.onPageFinished(page.getWebView(), url);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowTrafficRouter.route = ShadowTrafficRouter.COMPRESSED;
        // The same AUTO mode, now with the COMPRESSED route, gives an OBML page.
        assertEquals(PageType.OBML, load(browser, "http://example.org/").getPageType());
    }
}
