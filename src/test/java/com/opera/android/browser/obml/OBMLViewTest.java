/*
 * Checks that downloads handed to a tab's OBMLView end up in the download manager and are fetched
 * with the page's request data. An HttpServer on loopback records each request's method, Referer,
 * Cookie and body as one string, then answers with three bytes. The first download goes to the
 * server directly; the second is aimed at example.com and reaches the server through a default
 * ProxySelector. waitForLast waits for the newest download to leave IN_PROGRESS, and the recorded
 * strings are compared in arrival order.
 */
package com.opera.android.browser.obml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Download;
import unnamed.DownloadStatus;
import unnamed.ServiceLocator;
import unnamed.Tab;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OBMLViewTest {
    /**
     * Asserts that exactly one download was added since before and takes index 0 as the new one.
     * It then polls up to 250 times at 20 ms, about five seconds. It returns the download even if
     * it is still in progress, leaving the status check to the caller.
     */
    private static Download waitForLast(int before) throws InterruptedException {
        assertEquals(before + 1, ServiceLocator.getDownloadManager().downloads.size());
        Download download = ServiceLocator.getDownloadManager().downloads.get(0);
        for (int i = 0; i < 250 && download.getStatus() == DownloadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
        }
        return download;
    }

    /**
     * Downloads that the renderer hands over from the tab's OBML page go to the download manager
     * and are fetched with the page's request: its Referer, headers, cookie and POST body.
     */
    @Test
    public void downloadFromThePageReachesTheDownloads() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // A missing header makes getFirst return null, which concatenates as "null"; an
                // empty body leaves a trailing space.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Referer") + " "
                        + exchange.getRequestHeaders().getFirst("Cookie") + " "
                        + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // The content length of 3 matches the three bytes of "pdf" written next.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("pdf".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            new AppRun().run(null);
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            Tab tab = com.opera.android.browser.BrowserFragment.currentTab();
            OBMLView page = (OBMLView) tab.getPage();
            int before = ServiceLocator.getDownloadManager().downloads.size();
            page.a(site + "/files/report.pdf", "application/pdf", site + "/");
            Download download = waitForLast(before);
            assertEquals(site + "/files/report.pdf", download.getUrl());
            assertTrue(download.getFileName().endsWith(".pdf"));
            assertEquals(DownloadStatus.COMPLETED, download.getStatus());
            // The expected record is a GET with Referer site + "/", no Cookie and an empty body.
            assertEquals("GET " + site + "/ null ", requests.get(0));

            // The engine's hand-off of a form's download from a site that stays compressed (here
            // reached through a proxy on loopback): the page's referrer, its cookie and POST body.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            site = "http://example.com";
            // The Referer expected below is this value, not the form.html address passed in the
            // call.
            page.pendingReferrer = site + "/search.html";
            // These parameter types choose among the private overloads named a; they must match
            // exactly for getDeclaredMethod to find the method.
            Method handOff = OBMLView.class.getDeclaredMethod("a", String.class, String.class, String.class,
                    String.class, int.class, long.class, int.class, String[].class, byte[].class, String.class,
                    int.class);
            handOff.setAccessible(true);
            handOff.invoke(page, "report%202.pdf", "application/pdf", site + "/files/report2.pdf", site + "/form.html",
                    1, 3L, 0, null, "q=1".getBytes(StandardCharsets.UTF_8), "sid=7", tab.getId());
            // Two downloads now exist beyond the count taken at the start, so this call passes
            // before + 1.
            download = waitForLast(before + 1);
            assertEquals(DownloadStatus.COMPLETED, download.getStatus());
            assertEquals("POST " + site + "/search.html sid=7 q=1", requests.get(1));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
