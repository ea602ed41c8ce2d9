/*
 * Exercises the sheet that confirms a download, against a loopback HttpServer. The server's
 * /notes.txt body is "hello file", or "hello " plus the query, so each file's content shows which
 * transfer wrote it. A download is requested by posting a DownloadRequestEvent and idling, which
 * brings up the sheet. The test then confirms, replaces a duplicate through a dialog, renames in
 * the sheet and backs out. The transfer may begin before the answer, so fetched() waits for all
 * bytes while the sheet still asks, and waitFor() waits for a final status after the answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.downloads.DownloadConfirmationSheet;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The sheet that asks before a download starts, shown over the browser's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadSheetFragmentTest {
    private static void idle() {
        // idleFor runs tasks while advancing the looper clock by two seconds, so delayed posts
        // such as sheet transitions also run, unlike a plain idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Button findButton(View view, String text) {
        // Works like DownloadManagerTest.find, but matches only shown Buttons and returns them
        // typed.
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

    private static String texts(View view) {
        // Joins the text of every TextView depth-first, each followed by a newline. A check for
        // "notes.txt\n" therefore needs a view whose text ends with the name.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static Download request(BrowserActivity browser, String url, String name) throws Exception {
        File file = new File(new File(browser.getExternalFilesDir(null), "Download"), name);
        // The referrer page and the target file are always the same, so later requests with the
        // same name are duplicates of the first download.
        Download download = new Download(url, "http://127.0.0.1/page", "text/plain", name, new FilePath(file));
        EventBus.post(new DownloadRequestEvent(download));
        idle();
        return download;
    }

    private static void waitFor(Download download) throws InterruptedException {
        for (int i = 0; i < 250 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
        }
        idle();
    }

    /** Waits until the transfer has all its bytes, while the sheet still asks. */
    private static void fetched(Download download) throws InterruptedException {
        // A total of 0 or less means the size is not known yet, so the loop keeps waiting. It is
        // bounded at about five seconds, like waitFor.
        for (int i = 0; i < 250 && (download.getTotalBytes() <= 0
                || download.getDownloadedBytes() < download.getTotalBytes()); i++) {
            Thread.sleep(20);
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aConfirmedDownloadStartsAndADuplicateAsksBeforeReplacing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.txt", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // For example, "/notes.txt?v2" gets the body "hello v2", and a request with no query
            // gets "hello file".
            byte[] body = (query == null ? "hello file" : "hello " + query).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notes.txt";
            View sheets = browser.findViewById(R.id.sheet_fragment_container);

            Download download = request(browser, url, "notes.txt");
            Button confirm = findButton(sheets, browser.getString(R.string.download_button));
            View sheet = confirm;
            // Climbs the parents from the button up to the sheet itself. This assumes the download
            // button lies inside a DownloadConfirmationSheet.
            while (!(sheet instanceof DownloadConfirmationSheet)) {
                sheet = (View) sheet.getParent();
            }
            // The sheet names the file, and its rows show their icons as images.
            assertTrue(texts(sheet).contains("notes.txt\n"));
            ViewGroup row = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.download_sheet_options)).getChildAt(0);
            assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
            confirm.performClick();
            waitFor(download);
            assertEquals(DownloadStatus.COMPLETED, download.getStatus());
            assertEquals("hello file", read(download.target.file));
            // Once the download is confirmed the sheet is gone, so its download button is no
            // longer found among the shown views.
            assertNull(findButton(sheets, browser.getString(R.string.download_button)));

            // The same file from the same page: its transfer starts at once, but the earlier file stays
            // as it was while the sheet asks, and until the answer is to replace it.
            Download again = request(browser, url + "?v2", "notes.txt");
            // The second transfer has all its bytes, yet the first file still reads "hello file".
            // The new content is not written over it before the answer.
            fetched(again);
            assertEquals("hello file", read(download.target.file));
            (findButton(sheets, browser.getString(R.string.download_button))).performClick();
            idle();
            // Confirming a name that already exists opens a dialog, and its positive button is the
            // answer that replaces the file.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(again);
            assertEquals(DownloadStatus.COMPLETED, again.getStatus());
            assertEquals("hello v2", read(download.target.file));

            // Renamed in the sheet: the new file goes under its new name, the earlier one is kept.
            Download renamed = request(browser, url + "?v3", "notes.txt");
            fetched(renamed);
            ((EditText) DownloadManagerTest.find(sheets, "notes.txt")).setText("notes3.txt");
            (findButton(sheets, browser.getString(R.string.download_button))).performClick();
            waitFor(renamed);
            assertEquals("hello v3", read(renamed.target.file));
            assertEquals("notes3.txt", renamed.target.getName());
            assertEquals("hello v2", read(download.target.file));

            // Back on the sheet drops the download: no file of it is left, partial or whole.
            File folder = download.target.file.getParentFile();
            // Snapshots the folder listing before the dropped request, so the later comparison
            // shows that no fresh.txt, partial or whole, remains.
            Set<String> files = new HashSet<>(Arrays.asList(folder.list()));
            Download dropped = request(browser, url + "?v4", "fresh.txt");
            fetched(dropped);
            // Back dismisses the sheet. waitFor then lets the dropped transfer reach its end
            // before the folder is listed again.
            browser.onBackPressed();
            waitFor(dropped);
            assertEquals(files, new HashSet<>(Arrays.asList(folder.list())));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
