package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import com.opera.android.AppRun;
import com.opera.android.browser.obml.OBMLView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserTabControllerTest {
    /**
     * A local address loads in a web view page, which takes the tab's place when WebView starts
     * it and shows its title; an address for the compressed engine then gets an OBML page, each
     * without switching on; a local address typed while that OBML page is pending gets a new web
     * view page.
     */
    @Test
    public void localUrlLoadsInAWebViewPage() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        String url = "http://127.0.0.1:8080/page.html";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        // A new page is kept in pendingPage and not shown yet; the tab's current page changes only
        // later.
        WebviewBrowserView page = (WebviewBrowserView) tab.pendingPage;
        assertEquals(PageType.WebviewDirect, page.getPageType());
        assertEquals(url, page.getWebView().getUrl());

        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        // Robolectric's WebView loads nothing, so the client's start and finish callbacks are
        // called by hand with the same URL.
        client.onPageStarted(page.getWebView(), url, null);
        client.onPageFinished(page.getWebView(), url);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page, tab.getPage());
        // Once the page takes the tab's place, the pending slot is empty.
        assertEquals(null, tab.pendingPage);
        assertEquals(PageType.WebviewDirect, tab.getPageType());
        assertEquals(url, tab.getUrl());
        assertTrue(page.getWebView().isShown());
        // The page's own title, from WebView's chrome client, is the tab's.
        shadowOf(page.getWebView()).getWebChromeClient().onReceivedTitle(page.getWebView(), "Local page");
        assertEquals("Local page", tab.getTitle());

        // Back to a compressed page: the OBML page is made and loads it, with no new switch.
        browser.loadUrl("http://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        // An address that is not local gets an OBML page, held as pending.
        assertTrue(tab.pendingPage instanceof OBMLView);
        assertEquals(PageType.OBML, tab.pendingPage.getPageType());
        // The WebView page stays the tab's page while the OBML page is pending.
        assertSame(page, tab.getPage());

        String recipes = "http://127.0.0.1:8080/recipes.html";
        browser.loadUrl(recipes);
        shadowOf(Looper.getMainLooper()).idle();
        WebviewBrowserView next = (WebviewBrowserView) tab.pendingPage;
        // A fresh WebView page is made for the second local address and takes the pending slot
        // from the OBML page.
        assertEquals(recipes, next.getWebView().getUrl());
        // Only onPageStarted is called here, and that alone makes the new page the tab's page.
        shadowOf(next.getWebView()).getWebViewClient().onPageStarted(next.getWebView(), recipes, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(next, tab.getPage());
        assertTrue(next.getWebView().isShown());
    }
}
