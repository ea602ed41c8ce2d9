/*
 * Serves a small PNG from a local HTTP server and passes Facebook notification JSON to
 * FacebookThumbnailDownloader.enqueueDownload together with a picture URL. A URL the server knows
 * leads to notification 1340 shown with a large icon, and a missing one leads to the same
 * notification without an icon. Repeating the known URL returns the cached file's path at once,
 * while the first call returns null. Each notification's text is its id, so await can tell
 * successive notifications apart.
 */
package com.opera.android.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookThumbnailDownloaderTest {
    /**
     * Builds the notification JSON with the given id as both id and text, and a fixed friends page
     * as url.
     */
    private static String notification(String id) {
        return "{\"id\":\"" + id + "\",\"title\":\"Ann\",\"text\":\"" + id + "\",\"type\":\"friend\","
                + "\"url\":\"https://m.facebook.com/friends/center/requests\"}";
    }

    /** Waits for the Facebook notification whose text is the id. */
    private static Notification await(ShadowNotificationManager notifications, String id) throws InterruptedException {
        // Polls up to 250 times 20 ms, about five seconds, because the download and the posting
        // happen off the main thread. Id 1340 is reused, so only the text tells which notification
        // is showing.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = notifications.getNotification(1340);
            if (shown != null && id.equals(shown.extras.getString(Notification.EXTRA_TEXT))) {
                return shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no notification " + id);
    }

    /**
     * A Facebook notification's picture is fetched by the batching worker into the file cache, and
     * the notification shows with it; without a picture it shows plain; a cached one is answered at
     * once. A tap on it opens its page.
     */
    @Test
    public void notificationShowsItsDownloadedPicture() throws Exception {
        // An 8 by 8 blue bitmap compressed to PNG is the picture the server sends, and also the
        // bytes the cached file must match.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] picture = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/me.png");
            // Length -1 tells HttpServer that the 404 response has no body.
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
            Activity browser = new AppRun().run(null);
            ShadowNotificationManager notifications = shadowOf(
                    (NotificationManager) browser.getSystemService(Context.NOTIFICATION_SERVICE));
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // null here means the picture was not cached yet and its download was queued.
            assertNull(FacebookThumbnailDownloader.enqueueDownload(notification("n1"), base + "/me.png"));
            Notification withPicture = await(notifications, "n1");
            assertNotNull(withPicture.getLargeIcon());

            FacebookThumbnailDownloader.enqueueDownload(notification("n2"), base + "/gone.png");
            assertNull(await(notifications, "n2").getLargeIcon());
            // The same URL again returns at once the path of the file downloaded for n1, whose
            // bytes must equal the served PNG.
            String path = FacebookThumbnailDownloader.enqueueDownload(notification("n3"), base + "/me.png");
            assertArrayEquals(picture, Files.readAllBytes(Paths.get(path)));

            Application app = browser.getApplication();
            // Activities started earlier are cleared, so the next one read is the one the tap
            // starts.
            shadowOf(app).clearNextStartedActivities();
            withPicture.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https://m.facebook.com/friends/center/requests",
                    shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }
}
