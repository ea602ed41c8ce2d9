package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OspStatsTest {
    /**
     * A stats event counts in the started app's record; back from the background the record is
     * saved to ospStorage and the upload worker sends it to the server that the setting names.
     */
    @Test
    public void eventIsCountedSavedAndUploaded() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[] path = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            path[0] = exchange.getRequestURI().getPath();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        server.start();
        try {
            Activity browser = new AppRun().run(null);
            ServiceLocator.getSharedPreferences(PrefFiles.OSP_UPLOAD).edit()
                    .putString("osp_server_host", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            OspManager2 osp = OspManager2.instance;
            assertNotNull(osp);

            EventBus.post(new LikeEvent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, osp.session.store.getSessionStats().getCounters().get(14));

            Instrumentation instrumentation = ReflectionHelpers.getField(browser, "mInstrumentation");
            instrumentation.callActivityOnStop(browser);
            instrumentation.callActivityOnStart(browser);
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(browser.getFilesDir(), "ospStorage");
            String[] saved = dir.list();
            assertNotNull(saved);
            assertTrue(saved.length > 0);

            for (int i = 0; i < 200 && received.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                received.await(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(0, received.getCount());
            assertTrue(path[0].startsWith("/upload/"));
            assertTrue(body.size() > 0);
        } finally {
            server.stop(0);
        }
    }
}
