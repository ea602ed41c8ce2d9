package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlobDownloadJsInterfaceTest {
    private static void idle() {
        // Advances the looper's clock by 2 seconds, so tasks posted with a delay also run, not
        // only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Depth-first search for the first Button that is shown and whose text equals the given text
     * exactly. Hidden buttons with the same label are passed over, and null means none matched.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the page's bridge as the page's script does: a method marked for scripts, by name. */
    private static void callFromPage(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            // Only methods with @JavascriptInterface are reachable from page script, so others of
            // the same name are ignored. The first public match gets the arguments as given, so
            // their count and types must fit it.
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * A web page's blob data, handed to the page's BlobDownloadCallback, is asked about in the
     * download sheet and, once confirmed, saved as a file; a failed read tells the user.
     */
    @Test
    public void blobDataFromThePageBecomesADownload() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // A local address, which loads in a web view page, so the tab's pending page can be cast
        // to WebviewBrowserView.
        browser.loadUrl("http://127.0.0.1:8080/page.html");
        idle();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        WebviewBrowserView page = (WebviewBrowserView) tab.pendingPage;
        // The object registered on the WebView under the name the page's script uses.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("BlobDownloadCallback");

        // Passes the blob URL, the data as base64, an empty string, the MIME type and 10. The
        // saved file must end in .txt from text/plain and hold the text asserted at the end.
        callFromPage(bridge, "onBlobDataReceived", "blob:http://127.0.0.1:8080/6c1f", "aGVsbG8gYmxvYg==", "",
                "text/plain", 10);
        idle();
        View sheets = browser.findViewById(R.id.sheet_fragment_container);
        // The download button in the sheet container starts the download; the first entry of the
        // manager's list is then taken as this one.
        findButton(sheets, browser.getString(R.string.download_button)).performClick();
        Download download = ServiceLocator.getDownloadManager().downloads.get(0);
        // The file is written off the main thread. This polls up to about 5 seconds while it is in
        // progress, then idles once more so completion work on the main thread has run.
        for (int i = 0; i < 250 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
        }
        idle();
        assertEquals(DownloadStatus.COMPLETED, download.getStatus());
        assertEquals("text/plain", download.getMimeType());
        assertTrue(download.target.file.getName(), download.target.file.getName().endsWith(".txt"));
        assertEquals("hello blob", new String(Files.readAllBytes(download.target.file.toPath()), StandardCharsets.UTF_8));

        // A failure report on the same bridge surfaces as a toast with the blob_download_failed
        // text.
        callFromPage(bridge, "onBlobDataFailed", 1);
        idle();
        assertEquals(browser.getString(R.string.blob_download_failed), ShadowToast.getTextOfLatestToast());
    }
}
