package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.opera.android.AppRun;
import com.opera.android.mediaplayer.audio.AudioPlayerService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioPlaylistLoaderTest {
    /**
     * Opening a downloaded playlist from its info bar queues its entries that are addresses, each
     * titled by its #EXTINF line or else by the file's name, for the app's audio player; one still
     * downloading is queued when it has finished.
     */
    @Test
    public void aDownloadedPlaylistPlaysInTheAppsAudioPlayer() throws Exception {
        // Port 0 lets the system pick a free port; base uses the port actually bound, so playlist
        // bodies can point back at this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/list.m3u", exchange -> {
            // Only the two lines that are addresses should become queue entries. The first takes
            // its title from the #EXTINF line, the second has none and falls back to the file
            // name, and "not an address" is skipped.
            byte[] body = ("#EXTM3U\n#EXTINF:120,First song\n" + base + "/one.mp3\nnot an address\n" + base + "/two.mp3\n")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "audio/x-mpegurl");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Stays at 1 until the test counts it down, so the /later.m3u response sends its headers
        // but no body and that download stays in progress.
        CountDownLatch later = new CountDownLatch(1);
        server.createContext("/later.m3u", exchange -> {
            byte[] body = (base + "/three.mp3\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "audio/x-mpegurl");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Headers with the full length are already sent, so the client can learn the MIME
                // type while the body waits here; the loop after the second add relies on that.
                later.await();
                out.write(body);
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so an interrupt during the wait
                // is wrapped.
                throw new IOException(e);
            }
        });
        // A pooled executor lets the blocked /later.m3u handler hold one thread while other
        // requests are still answered on other threads.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
            Application app = RuntimeEnvironment.getApplication();
            // The device: a music app that opens playlists, and the app's audio player service,
            // bound to as Android does.
            File file = new File(new File(browser.getExternalFilesDir(null), "Download"), "list.m3u");
            ResolveInfo musicApp = new ResolveInfo();
            musicApp.activityInfo = new android.content.pm.ActivityInfo();
            musicApp.activityInfo.packageName = "music";
            musicApp.activityInfo.name = "music.Play";
            // Makes another app able to open this exact file with the playlist type, so the later
            // check that no activity started shows the app chose its own player.
            shadowOf(browser.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/x-mpegurl"), musicApp);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The service is created directly, and its binder from onBind with the media browser
            // interface intent is what a bindService to that component returns. The app's media
            // browser therefore connects to this instance.
            AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class),
                    service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
            // Gives the shadow player a 120000 ms duration for the first entry (the #EXTINF 120
            // seconds). Without this entry the shadow player has no info for that source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/one.mp3"), new ShadowMediaPlayer.MediaInfo(120000, 0));

            Download download = new Download(base + "/list.m3u", null, null, file.getName(), new FilePath(file));
            // The download runs off the main thread, and its end is delivered through the main
            // looper, which the loop below pumps.
            ServiceLocator.getDownloadManager().add(download, true, null);
            // The info bar comes once the download's end reaches the main thread.
            View open = null;
            // Up to 500 rounds of 20 ms, about 10 seconds, each draining the main looper and then
            // searching the window for a view showing the Open label.
            for (int i = 0; i < 500 && open == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                open = DownloadManagerTest.find(browser.getWindow().getDecorView(), browser.getString(R.string.open_button));
            }
            // Drops activities started during setup so that getNextStartedActivity afterwards
            // reflects only what the click started.
            shadowOf(browser).clearNextStartedActivities();
            open.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("no other app", shadowOf(browser).getNextStartedActivity());

            MediaQueue queue = MediaQueue.getInstance();
            // Two entries, not three, because the non-address line was dropped.
            assertEquals(2, queue.items.size());
            // Queue items are keys into requests and metadata; item 0 is the first address and
            // keeps its #EXTINF title.
            assertEquals(base + "/one.mp3", queue.requests.get(queue.items.get(0)).url);
            assertEquals("First song", queue.metadata.get(queue.items.get(0)).getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            // The second address had no #EXTINF line, so its title is the playlist's file name.
            assertEquals("list.m3u", queue.metadata.get(queue.items.get(1)).getString(MediaMetadataCompat.METADATA_KEY_TITLE));

            // The app's media browser is bound to its audio player service, which is told to play
            // the queue (the command itself passes through the media session, which Robolectric
            // does not carry).
            assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

            // A playlist opened from the downloads while it still downloads is queued once it has
            // finished, through the same media browser.
            Download loading = new Download(base + "/later.m3u", null, null, "later.m3u",
                    new FilePath(new File(file.getParentFile(), "later.m3u")));
            ServiceLocator.getDownloadManager().add(loading, true, null);
            // Waits up to about 5 seconds until the MIME type from the headers is known, so the
            // open below happens with the type set but the body still held.
            for (int i = 0; i < 250 && loading.getMimeType() == null; i++) {
                Thread.sleep(20);
            }
            browser.openDownloadItem(loading, false, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Still the first playlist's two entries, because nothing is queued while this
            // download is unfinished.
            assertEquals(2, queue.items.size());
            // Releases the body; the handler writes it and the download can complete.
            later.countDown();
            // Waits up to about 10 seconds, pumping the main looper each round, for the queue to
            // hold the second playlist's single entry.
            for (int i = 0; i < 500 && queue.items.size() != 1; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One entry, so the new playlist replaces the queue rather than adding to it.
            assertEquals(1, queue.items.size());
            assertEquals(base + "/three.mp3", queue.requests.get(queue.items.get(0)).url);
            // No #EXTINF line here either, so the title comes from the file name.
            assertEquals("later.m3u", queue.metadata.get(queue.items.get(0)).getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            // Still one bound connection, so the second playlist went through the same media
            // browser without binding again.
            assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        } finally {
            // Stops the server with no delay, also when an assertion failed.
            server.stop(0);
        }
    }
}
