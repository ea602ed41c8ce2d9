/*
 * Runs ObspDownload instances against a loopback HttpServer, checking both the file written and
 * the failure recorded for an HTTP error. The run helper puts each target in the Download folder
 * under the app's external files directory and hands the download to the download manager. It then
 * waits, idling the main looper, until the download leaves IN_PROGRESS.
 */
package com.opera.android.browser.obml;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.Download;
import unnamed.DownloadStatus;
import unnamed.FilePath;
import unnamed.ObspDownload;
import unnamed.ServiceLocator;

/** Downloads of the OBML server streamed through the OBSP channel, from a server on loopback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObspDownloadThreadTest {
    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper on each pass so
     * work posted there runs; one last idle after the loop flushes anything posted as the download
     * ended.
     */
    private static Download run(BrowserActivity browser, String base, String name, String query) throws Exception {
        File file = new File(new File(browser.getExternalFilesDir(null), "Download"), name);
        ObspDownload download = new ObspDownload(base + "/" + name, null, "text/plain", name, new FilePath(file),
                query, false);
        ServiceLocator.getDownloadManager().add(download, true, null);
        for (int i = 0; i < 500 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return download;
    }

    @Test
    public void aDownloadIsStreamedIntoItsFileAndAnHttpErrorFailsIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report.txt", exchange -> {
            // The body echoes the request's query, so the saved file shows which query reached the
            // server; with no query, the text would end in null.
            byte[] body = ("report " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();

            Download download = run(browser, base, "report.txt", "year=2026");
            assertEquals(DownloadStatus.COMPLETED, download.getStatus());
            assertEquals("report year=2026",
                    new String(Files.readAllBytes(download.target.file.toPath()), StandardCharsets.UTF_8));
            // The seven bytes of "report " plus the nine bytes of the query give 16.
            assertEquals(16, download.getDownloadedBytes());

            // No context matches /missing.txt, because /report.txt is not a prefix of it, so the
            // server answers with its default 404 and the handler never runs.
            Download missing = run(browser, base, "missing.txt", null);
            assertEquals(DownloadStatus.FAILED, missing.getStatus());
            assertEquals("HTTP:404", missing.getFailureMessage());
        } finally {
            server.stop(0);
        }
    }
}
