/*
 * Runs real HTTP downloads through the app's download manager against a JDK HttpServer on
 * loopback. It then checks the saved file, the completion info bar and its Open button, the
 * Downloads list, and resuming a failed entry. The server handler runs on the server's own thread
 * and reads the volatile uploaded latch: while it is null, /missing.txt answers 404, and once it
 * is set the handler blocks until the test counts it down. Transfers run off the main thread, so
 * the helper polls the status and then idles the main looper to deliver UI updates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Downloads run by the app's download manager from a server on loopback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadManagerTest {
    private HttpServer server;
    private BrowserActivity browser;
    /** Once set, the missing file is on the server, sent when the latch is released. */
    private volatile CountDownLatch uploaded;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. download() reads the port back from getAddress,
        // so the URL always matches the bound socket.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/missing.txt")) {
                // A null latch means the file is not there yet. The handler sends a body-less 404
                // (length -1), which the test later expects as the failure message "HTTP 404".
                if (uploaded == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                try {
                    // Holds the response until the test releases the latch. An interrupt is
                    // rethrown as IOException, the checked exception the handler is allowed to
                    // throw.
                    uploaded.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            // Every other path, and /missing.txt once released, gets the same ten-byte text/plain
            // body. That is why readme.txt and the resumed missing.txt both end up as Downloaded.
            byte[] body = "hello file".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        browser = (BrowserActivity) new AppRun().run(null);
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server immediately, even if an exchange is still blocked on the
        // latch.
        server.stop(0);
    }

    private Download download(String path) throws InterruptedException {
        // substring(1) drops the leading slash, so "/notes.txt" maps to Download/notes.txt under
        // the app's external files directory.
        File file = new File(new File(browser.getExternalFilesDir(null), "Download"), path.substring(1));
        Download download = new Download("http://127.0.0.1:" + server.getAddress().getPort() + path, null, null,
                file.getName(), new FilePath(file));
        ServiceLocator.getDownloadManager().add(download, true, null);
        // Polls at most 250 times 20 ms, about five seconds, while the status is IN_PROGRESS. On
        // timeout it returns anyway and leaves the status assertion to report the failure.
        for (int i = 0; i < 250 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
        }
        // Status bars and list updates are posted to the main looper, which Robolectric runs only
        // when told to.
        shadowOf(Looper.getMainLooper()).idle();
        return download;
    }

    /** The shown text view with this text, in the view's tree. */
    static View find(View view, String text) {
        // isShown skips hidden views, so a dismissed bar or a gone row never matches. The search
        // is depth-first, the first match wins, and null means no match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFinishedDownloadIsSavedAnnouncedAndOpenedFromItsInfoBarAFailedOneIsNot() throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.fromFile(new File(new File(browser.getExternalFilesDir(null), "Download"), "notes.txt")),
                "text/plain");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.View";
        // Registers a fake viewer for exactly the intent the Open button is expected to build. An
        // intent that differs in data or type would not resolve to it.
        shadowOf(browser.getPackageManager()).addResolveInfoForIntent(open, viewer);

        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Download download = download("/notes.txt");
        assertEquals(DownloadStatus.COMPLETED, download.getStatus());
        assertEquals("hello file", new String(Files.readAllBytes(download.target.file.toPath()), StandardCharsets.UTF_8));
        assertEquals("text/plain", download.getMimeType());

        View root = browser.getWindow().getDecorView();
        assertNotNull(find(root, "notes.txt downloaded"));
        ((Button) find(root, browser.getString(R.string.open_button))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent; no viewer activity actually runs.
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.fromFile(download.target.file), started.getData());

        Download failed = download("/missing.txt");
        assertEquals(DownloadStatus.FAILED, failed.getStatus());
        assertEquals("HTTP 404", failed.getFailureMessage());
        assertNull(find(root, "missing.txt downloaded"));

        // Main menu → Downloads lists them, newest first, with their states; a tap opens a finished one.
        download("/readme.txt");
        browser.findViewById(R.id.menu_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.menu_downloads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        // Keeps the view of the last DownloadsFragment found. If none is attached, list stays null
        // and the count check throws.
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            list = fragment instanceof DownloadsFragment ? (ListView) fragment.getView() : list;
        }
        // The three entries are notes.txt, the failed missing.txt and readme.txt, with readme.txt
        // newest at position 0.
        assertEquals(3, list.getCount());
        assertNotNull(find(list, "readme.txt"));
        assertNotNull(find(list, "Downloaded"));
        assertNotNull(find(list, "Failed"));
        assertEquals("readme.txt", ((Download) list.getItemAtPosition(0)).getFileName());
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(((Download) list.getItemAtPosition(0)).target.file),
                shadowOf(browser).getNextStartedActivity().getData());

        // A tap on the failed one resumes it; the open list follows it to its end without a tap.
        uploaded = new CountDownLatch(1);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Checked straight after the click, before the looper runs, so the resume call happens
        // synchronously in the click.
        assertEquals(1, failed.resumeCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(list, "Downloading"));
        uploaded.countDown();
        // Polls for up to about five seconds, idling the looper each round so the open list picks
        // up the status change without another tap.
        for (int i = 0; i < 250 && find(list, "Downloading") != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Row 1 still holds the entry that had failed; only its secondary text changes, to
        // Downloaded.
        assertEquals("Downloaded",
                ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }
}
