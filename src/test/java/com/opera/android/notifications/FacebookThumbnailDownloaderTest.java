package com.opera.android.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ThumbnailListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookThumbnailDownloaderTest {
    private static String await(String notification) throws InterruptedException {
        for (int i = 0; i < 250 && !ThumbnailListener.RESULTS.containsKey(notification); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ThumbnailListener.RESULTS.get(notification);
    }

    /**
     * Requested thumbnails are fetched by the batching worker into the file cache and reported per
     * notification; a cached one is answered at once, a missing picture is reported empty.
     */
    @Test
    public void downloadsThumbnailsIntoTheCache() throws Exception {
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/me.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(picture);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            new AppRun().run(null);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertNull(FacebookThumbnailDownloader.enqueueDownload("n1", base + "/me.png"));
            FacebookThumbnailDownloader.enqueueDownload("n2", base + "/gone.png");
            String path = await("n1");
            assertArrayEquals(picture, Files.readAllBytes(Paths.get(path)));
            assertEquals("", await("n2"));
            assertEquals(path, FacebookThumbnailDownloader.enqueueDownload("n3", base + "/me.png"));
        } finally {
            server.stop(0);
        }
    }
}
