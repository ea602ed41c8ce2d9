/*
 * Calls a WebView page's WebViewClient by hand, since Robolectric's shadow WebView does not load
 * pages, and checks how each callback reaches the tab. The callbacks covered are page start and
 * finish, form resubmission, file links, ordinary links and app pages. A real HttpServer on a
 * system-chosen port serves the one download, so the Referer and Cookie headers the download sends
 * can be recorded. openWebPage offers the same load-and-start steps as a public helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.opera.android.AppRun;
import com.opera.android.downloads.DownloadConfirmationSheet;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebviewBrowserClientTest {
    /**
     * Depth-first search of the view tree that returns the first view, in child order and
     * including the root, that is an instance of type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a local address in the active tab's web view page, which WebView starts; its WebView. */
    public static WebView openWebPage(Activity browser, String url) {
        ((BrowserActivity) browser).loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        // The WebviewBrowserView being loaded is read from the tab's pendingPage right after
        // loadUrl.
        WebView view = ((WebviewBrowserView) ((BrowserTabController) ((BrowserActivity) browser).tabManager.getActiveTab()).pendingPage).getWebView();
        // onPageStarted is called by hand because the shadow WebView never calls its client
        // itself.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * WebView's start and finish of a page give the tab its address and end its load; a form
     * resubmission asks first; links load in place or switch the engine.
     */
    @Test
    public void pageStartAndFinishReachTheTab() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // Nothing needs to listen on port 8080, because the shadow WebView never connects; only
        // the URL string matters.
        String url = "http://127.0.0.1:8080/form.html";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        WebviewBrowserView page = (WebviewBrowserView) tab.pendingPage;
        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();

        // Gives the shadow WebView one history entry, which getHistory below reports as a list of
        // size 1.
        shadowOf(page.getWebView()).pushEntryToHistory(url);
        client.onPageStarted(page.getWebView(), url, null);
        // The page counts as loading between onPageStarted and onPageFinished.
        assertTrue(page.isLoading());
        client.onPageFinished(page.getWebView(), url);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isLoading());
        assertEquals(url, tab.getUrl());
        assertEquals(1, page.getHistory(false).size());

        // A form resubmission asks the tab's user first; the answer sends WebView's resend message.
        final int[] sent = {-1};
        // Records the what of whichever message is sent: 0 for the don't-resend message, 1 for the
        // resend message.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent[0] = msg.what;
            }
        };
        client.onFormResubmission(page.getWebView(), handler.obtainMessage(0), handler.obtainMessage(1));
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog sends the resend message, so sent becomes 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent[0]);

        // A link to a file asks in the download sheet; the download sends the page as its Referer and
        // WebView's cookie for the file.
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port, which getAddress reads back for the file URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            // Each request records "Referer Cookie", so one download from the page with its cookie
            // gives url + " sid=7".
            requests.add(exchange.getRequestHeaders().getFirst("Referer") + " " + exchange.getRequestHeaders().getFirst("Cookie"));
            // The length 3 matches the three bytes of "pdf" written next.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("pdf".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        String file = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/report.pdf";
        CookieManager.getInstance().setCookie(file, "sid=7");
        // True means the file link is taken away from WebView and offered in the download sheet.
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), file));
        shadowOf(Looper.getMainLooper()).idle();
        DownloadConfirmationSheet.getConfirmButton((DownloadConfirmationSheet) find(browser.getWindow().getDecorView(),
                DownloadConfirmationSheet.class)).performClick();
        Download download = ServiceLocator.getDownloadManager().downloads.get(0);
        // The download runs off the main thread; this waits up to 250 × 20 ms = 5 s for it to
        // leave IN_PROGRESS.
        for (int i = 0; i < 250 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
        }
        server.stop(0);
        assertEquals(DownloadStatus.COMPLETED, download.getStatus());
        assertEquals(Collections.singletonList(url + " sid=7"), requests);
        // So is a link to an office document, whose MIME type names xml.
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), "http://127.0.0.1:8080/files/letter.docx"));

        // Links stay in WebView while it can show them; one for the compressed engine goes to an OBML page.
        assertFalse(client.shouldOverrideUrlLoading(page.getWebView(), "http://127.0.0.1:8080/next.html"));
        // example.com is handed to the compressed engine: WebView is told not to load it, and the
        // tab's pendingPage becomes an OBML page.
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), "http://example.com/"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PageType.OBML, tab.pendingPage.getPageType());
        assertEquals("http://example.com/", tab.getUrl());

        // A link to the app's own page is the page's to commit, not WebView's.
        assertTrue(client.shouldOverrideUrlLoading(page.getWebView(), "operaui://startpage"));
        // No idle is needed here, because the tab's URL has already changed when the call returns.
        assertEquals("operaui://startpage", tab.getUrl());
    }
}
