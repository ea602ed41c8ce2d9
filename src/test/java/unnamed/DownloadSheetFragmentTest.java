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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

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

    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static Download request(BrowserActivity browser, String url) throws Exception {
        File file = new File(new File(browser.getExternalFilesDir(null), "Download"), "notes.txt");
        Download download = new Download(url, "http://127.0.0.1/page", "text/plain", "notes.txt", new FilePath(file));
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

    @Test
    public void aConfirmedDownloadStartsAndADuplicateAsksBeforeReplacing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.txt", exchange -> {
            byte[] body = "hello file".getBytes(StandardCharsets.UTF_8);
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

            Download download = request(browser, url);
            Button confirm = findButton(sheets, browser.getString(R.string.download_button));
            View sheet = confirm;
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
            assertEquals("hello file", new String(Files.readAllBytes(download.target.file.toPath()), StandardCharsets.UTF_8));
            assertNull(findButton(sheets, browser.getString(R.string.download_button)));

            // The same file from the same page: the sheet asks before the file is replaced.
            Download again = request(browser, url);
            (findButton(sheets, browser.getString(R.string.download_button))).performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(again);
            assertEquals(DownloadStatus.COMPLETED, again.getStatus());
        } finally {
            server.stop(0);
        }
    }
}
