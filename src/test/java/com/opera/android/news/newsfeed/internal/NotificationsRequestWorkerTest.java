/*
 * Runs a local HTTP server in place of the news server, points the general preferences at it,
 * starts the app and forces the unique work named news-notifications-request to run. The server
 * records the requested path and answers with a one-item JSON array. The test polls the message
 * table through the content resolver until a row appears. It then checks the path, and that the
 * row keeps the item's id as key and the item as JSON data.
 */
package com.opera.android.news.newsfeed.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.MessageContract;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsRequestWorkerTest {
    /**
     * The daily request that the start schedules asks the news server that the setting names for
     * notifications, and keeps each in the newsfeed cache's message rows.
     */
    @Test
    public void theStartAsksTheNewsServerForNotifications() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the host
        // preference is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler, which runs on the server's own thread, hand the
        // path back to the test.
        String[] path = new String[1];
        server.createContext("/", exchange -> {
            path[0] = exchange.getRequestURI().getPath();
            byte[] body = "[{\"id\":\"n1\",\"title\":\"Morning news\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // commit writes before it returns, so the host is stored before the app starts.
            app.getSharedPreferences("general", Context.MODE_PRIVATE).edit()
                    .putString("news_server_host", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            new AppRun().run(null);
            // The device's job scheduler runs the daily work, which Robolectric does not.
            WorkInfo daily = WorkManager.getInstance().getWorkInfosForUniqueWork("news-notifications-request").get().get(0);
            WorkManagerImpl.getInstance().startWork(daily.getId().toString());
            int rows = 0;
            // The work runs off the main thread, so this polls up to 100 times, 50 ms apart, about
            // five seconds in all. It stops as soon as any row exists.
            for (int i = 0; i < 100 && rows == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                try (Cursor cursor = app.getContentResolver().query(MessageContract.CONTENT_URI, null, null, null, null)) {
                    rows = cursor.getCount();
                }
            }
            // Checked only after polling, because path[0] is set only when the request arrives.
            assertEquals("/notifications", path[0]);
            try (Cursor cursor = app.getContentResolver().query(MessageContract.CONTENT_URI,
                    new String[] {"key", "data"}, null, null, null)) {
                assertEquals(1, cursor.getCount());
                cursor.moveToFirst();
                assertEquals("n1", cursor.getString(0));
                assertEquals("Morning news", new JSONObject(cursor.getString(1)).getString("title"));
            }
        } finally {
            // stop(0) closes the server at once, and the finally block does so even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
