/*
 * Follows a stats event from the event bus into OspManager2's session counters, then into a saved
 * file under ospStorage, then to uploads received by a local HttpServer that fails the first
 * request and accepts the second. The first upload is triggered by stopping and restarting the
 * activity. The retry is driven by binding the app's sync adapter service and invoking startSync
 * on its binder by reflection as the system uid. A final run of PingUploader.trySync on its own
 * thread checks that an unreadable stored file is removed and that the run ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OspStatsTest {
    /**
     * Pumps the main looper and sleeps in turns, up to 200 rounds, until the latch is down to
     * left, because both the main looper and the server's thread need time to progress.
     */
    private static void awaitUploads(CountDownLatch received, int left) throws InterruptedException {
        for (int i = 0; i < 200 && received.getCount() > left; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(left, received.getCount());
    }

    /**
     * A stats event counts in the started app's record; back from the background the record is
     * saved to ospStorage and the upload worker sends it to the server that the setting names;
     * a failed upload is kept and sent again by the ping account's sync, then deleted.
     */
    @Test
    public void eventIsCountedSavedAndUploaded() throws Exception {
        CountDownLatch received = new CountDownLatch(2);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A one-element array, so the handler lambda can record the last request path.
        String[] path = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            path[0] = exchange.getRequestURI().getPath();
            // The first upload fails on the server's side, the retry succeeds.
            exchange.sendResponseHeaders(received.getCount() == 2 ? 500 : 200, -1);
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

            // The Activity's private mInstrumentation is read so stop and start run through the
            // real lifecycle callbacks that save the record.
            Instrumentation instrumentation = ReflectionHelpers.getField(browser, "mInstrumentation");
            instrumentation.callActivityOnStop(browser);
            instrumentation.callActivityOnStart(browser);
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(browser.getFilesDir(), "ospStorage");
            String[] saved = dir.list();
            assertNotNull(saved);
            assertTrue(saved.length > 0);

            // Waits for the first, failing, request only.
            awaitUploads(received, 1);
            // The failed upload leaves the record for the next sync of the ping account that the
            // start added, which the system runs through the account's sync adapter.
            assertTrue(dir.list().length > 0);
            Account account = AccountManager.get(browser).getAccountsByType("com.opera.mini.gtrpro.ping")[0];
            assertTrue(ContentResolver.getSyncAutomatically(account, "com.opera.mini.gtrpro.ping.provider"));
            // The sync adapter service is found by resolving the standard SyncAdapter action
            // within this package, so its class is never named in the test.
            Intent sync = new Intent("android.content.SyncAdapter").setPackage(browser.getPackageName());
            Class<?> service = Class.forName(browser.getPackageManager().resolveService(sync, 0).serviceInfo.name);
            IBinder adapter = Robolectric.buildService(service.asSubclass(Service.class), sync).create().get().onBind(sync);
            // startSync is then invoked on the binder with this calling uid and a null sync
            // context.
            ShadowBinder.setCallingUid(Process.SYSTEM_UID);
            Class.forName("android.content.ISyncAdapter").getMethod("startSync", Class.forName("android.content.ISyncContext"),
                    String.class, Account.class, Bundle.class)
                    .invoke(adapter, null, "com.opera.mini.gtrpro.ping.provider", account, new Bundle());
            awaitUploads(received, 0);
            // Deletion may land after the response, so the directory is polled for up to about
            // five seconds.
            for (int i = 0; i < 50 && dir.list().length > 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, dir.list().length);
            assertTrue(path[0].startsWith("/upload/"));
            assertTrue(body.size() > 0);

            // A stored file that cannot be read is dropped, and the next upload run still ends.
            File unreadable = new File(dir, "0");
            // Three arbitrary bytes written as file 0 form a record the uploader cannot parse.
            Files.write(unreadable.toPath(), new byte[] {1, 2, 3});
            // trySync runs on a daemon thread so a hang cannot keep the JVM alive, and the loop
            // pumps the main looper while it waits, giving up after 100 rounds.
            Thread upload = new Thread(PingUploader::trySync);
            upload.setDaemon(true);
            upload.start();
            for (int i = 0; i < 100 && upload.isAlive(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertFalse("the upload run ended", upload.isAlive());
            assertFalse(unreadable.exists());
        } finally {
            server.stop(0);
        }
    }
}
