/*
 * Checks the file chooser path from a page's file input. The active tab's WebChromeClient is asked
 * to show a chooser, the browser activity starts a chooser intent for a result, and the result fed
 * back through Robolectric reaches the page's callback. The answers are collected in a list
 * through a method reference, so both the picked URI and the null given on cancel are checked in
 * order. A page is loaded first so the tab has a pending WebviewBrowserView whose WebView carries
 * the client.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;

import com.opera.android.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUploadTest {
    /** A single-file input, as WebView describes it. */
    static final class SingleFile extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[] {""}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        /**
         * createIntent returns null, so the browser builds its own picker intent instead of using
         * one from the params.
         */
        @Override public Intent createIntent() { return null; }
    }

    /**
     * A web page's file input opens the system chooser for an openable file; the file picked there
     * comes back through the browser activity's result to the page, and a cancelled chooser gives
     * the page nothing.
     */
    @Test
    public void aPagesFileInputGetsTheFileChosenInTheSystemChooser() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        String url = "http://127.0.0.1:8080/form.html";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        WebviewBrowserView page = (WebviewBrowserView) ((BrowserTabController) browser.tabManager.getActiveTab()).pendingPage;
        WebChromeClient chrome = shadowOf(page.getWebView()).getWebChromeClient();

        List<Uri[]> answers = new ArrayList<>();
        // A true return means the client takes the request and will call the callback later.
        assertTrue(chrome.onShowFileChooser(page.getWebView(), answers::add, new SingleFile()));
        ShadowActivity.IntentForResult chooser = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser wraps the actual picker intent in EXTRA_INTENT.
        Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
        Uri file = Uri.parse("content://com.example.files/document/42");
        // The result is matched to the started intent and delivered to the browser activity, which
        // hands the data URI to the page's callback.
        shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, answers.get(0));

        chrome.onShowFileChooser(page.getWebView(), answers::add, new SingleFile());
        // A cancel carries null data, and the callback still runs once, with null, so the page's
        // input is not left waiting.
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
