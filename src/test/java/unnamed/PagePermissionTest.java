/*
 * Checks how WebView's page permission prompts become tab dialogs and are remembered per origin.
 * The test loads a page, fakes WebView's history entry and page start through the shadow, and then
 * calls the chrome client's prompt callbacks directly. The dialog appears only after a further
 * page start, which shownAfterAddressUpdate replays. Answers are observed through a recording
 * geolocation callback and through MediaRequest, which logs grant and deny. The stored allow list
 * is read back from the settings manager. Later requests from an answered origin reuse the stored
 * answer, so no new dialog may show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagePermissionTest {
    /**
     * Every request in the test comes from this origin. The geolocation prompt and the allow list
     * use it verbatim, trailing slash included.
     */
    private static final String ORIGIN = "http://127.0.0.1:8080/";

    /** A media request that records WebView's answer. */
    static final class MediaRequest extends PermissionRequest {
        /**
         * Returned as is by getResources, so the prompt asks for exactly what the test passed.
         */
        final String[] resources;
        /**
         * Holds WebView's answers in call order, each either "grant " followed by the comma-joined
         * resources, or "deny". A request answered once holds one entry.
         */
        final List<String> answers = new ArrayList<>();

        MediaRequest(String... resources) {
            this.resources = resources;
        }

        @Override
        public Uri getOrigin() {
            // Parsed anew on every call; every MediaRequest reports the test's one origin.
            return Uri.parse(ORIGIN);
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] granted) {
            // Joining keeps the granted resources in the order WebView passes them, so a test can
            // compare the whole line.
            answers.add("grant " + String.join(",", granted));
        }

        @Override
        public void deny() {
            answers.add("deny");
        }
    }

    /**
     * Replays a page start for url on the page's own WebViewClient and runs the main looper, which
     * is when a waiting prompt is shown. It returns the latest dialog only if that dialog is
     * showing, so a request answered without asking yields null.
     */
    private static ConfirmDialog shownAfterAddressUpdate(WebviewBrowserView page, String url) {
        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        client.onPageStarted(page.getWebView(), url, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (ConfirmDialog) dialog : null;
    }

    /**
     * A web page's location request is asked in a dialog of its tab once the page's address updates; the
     * answer reaches WebView and is remembered for the origin. Camera and microphone requests are
     * asked the same way, and a denied origin is denied without asking.
     */
    @Test
    public void pagePermissionRequestsAreAskedAndRemembered() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // Android's location permission is granted up front, so the prompt is about the site
        // alone.
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String url = ORIGIN + "map.html";
        browser.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        // Right after loadUrl the page is the tab's pending page, and its WebView is the one the
        // test drives through the shadow.
        WebviewBrowserView page = (WebviewBrowserView) tab.pendingPage;
        // Pushing the entry makes url the WebView's current address before the page start at the
        // next line reports it.
        shadowOf(page.getWebView()).pushEntryToHistory(url);
        shadowOf(page.getWebView()).getWebViewClient().onPageStarted(page.getWebView(), url, null);
        WebChromeClient chrome = shadowOf(page.getWebView()).getWebChromeClient();

        final List<String> located = new ArrayList<>();
        // Each call records the origin and the allow flag, so one positive answer reads as
        // "[origin true]".
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> located.add(origin + " " + allow);
        // The prompt alone shows nothing. Its dialog waits until the page's address updates.
        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        ConfirmDialog dialog = shownAfterAddressUpdate(page, url);
        // The dialog's title is the requesting origin.
        assertEquals(ORIGIN, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[" + ORIGIN + " true]", located.toString());
        // The allow is retained in the "geolocation_allow_list" setting under the origin string.
        assertTrue(AppServices.getSettingsManager().getList("geolocation_allow_list", false).contains(ORIGIN));

        // The allowed origin is not asked again.
        chrome.onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The second prompt is answered at once from the allow list, which adds a second line to
        // located without a dialog.
        assertEquals(2, located.size());
        // The latest dialog is still the first one, so no new dialog was created.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Camera and microphone: denied once, then denied without a dialog.
        MediaRequest media = new MediaRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(media);
        ConfirmDialog mediaDialog = shownAfterAddressUpdate(page, url);
        // A media request gets a dialog of its own, separate from the geolocation one.
        assertNotSame(dialog, mediaDialog);
        mediaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only deny was called, so no grant line was recorded.
        assertEquals("[deny]", media.answers.toString());
        MediaRequest again = new MediaRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(again);
        shadowOf(Looper.getMainLooper()).idle();
        // The second request is denied from the remembered answer.
        assertEquals("[deny]", again.answers.toString());
        // The latest dialog is the answered media one, and it is not showing, so nothing was asked
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
