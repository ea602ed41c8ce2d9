/*
 * Starts a local ads server from the test helpers and walks the app to the browser inside it. It
 * then sends the dump action to the app's package and reads what was logged under the AdCacheDump
 * tag. Try-with-resources closes the server after the asserts, even when they fail.
 */
package com.opera.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.opera.android.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdCacheDumpReceiverTest {
    /** The dump broadcast, sent to the manifest's receiver, logs the cache and the config's placements. */
    @Test
    public void dumpBroadcastLogsCacheAndPlacements() throws Exception {
        // The app must be started inside this block, while the server is running.
        try (AdsServer server = new AdsServer(AdsServer.config(3600000))) {
            new AppRun().run(null);
            server.awaitConfig();
            Context app = RuntimeEnvironment.getApplication();
            // setPackage limits the broadcast to the app, so it reaches the receiver declared in
            // its manifest.
            app.sendBroadcast(new Intent("com.opera.android.ads.ACTION_DUMP_AD_CACHE").setPackage(app.getPackageName()));
            // Lets the receiver's work run before the log is read.
            AdsServer.idle(200);
            List<String> lines = new ArrayList<>();
            // ShadowLog keeps log calls in memory; only the message text is compared.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdCacheDump")) {
                lines.add(item.msg);
            }
            // The first message serves as the failure message, so a failure shows what was logged
            // instead.
            assertTrue(lines.get(0), lines.get(0).startsWith("Dump generation time: "));
            // The order of lines is fixed: the generation time first, then the access id.
            assertEquals("AccessId = access-1", lines.get(1));
            assertTrue(lines.toString(), lines.contains("AdCache:"));
            // The placement is listed, active or, in its back-off after the stand-in's no fill, inactive.
            assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.contains("facebook 11 fb-main")));
        }
    }
}
