/*
 * Serves both the ads config and the online ad fetch from a local JDK HttpServer, pointing the app
 * at it through the ads preferences before start. The config is the stock one from AdsServer with
 * its placement list replaced by one online placement. Every request body is recorded by path, so
 * the test can read the fetch request's ids and later the feedback sent in config requests. After
 * start the test pumps until the ad cache fills, checks the cached ad's fields and price, and then
 * forces a stale-config refresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineAdsTest {
    /**
     * An "online" placement of the 2.0 config loads from the online ad server: the app posts the
     * placement's ids, parses the image ads it answers, and queues them with their click URL and
     * price; the next config request reports the fill as a success with the ads' eCPM, and the
     * queued ads as not shown.
     */
    @Test
    public void onlinePlacementLoadsAndParsesAnAd() throws Exception {
        // The regex replaces everything between the placements array and the spaces key, so the
        // config must keep that key order; the placement gets id 31, which the fetch request must
        // echo.
        String config = AdsServer.config(2000).replaceFirst("\"placements\":\\[.*\\],\"spaces\"",
                "\"placements\":[" + AdsServer.placement("online", "sdkGb", 31, "gb-main", "MAIN_FEED") + "],\"spaces\"");
        long expires = System.currentTimeMillis() + 3600000;
        // Three ads: two image ads with eCPM 3.25 and 0.7, and a video ad with no eCPM; the expiry
        // is an hour ahead so the ads stay valid through the test.
        String ads = "{\"expirationTimestamp\":" + expires + ",\"ads\":[{\"adType\":\"SINGLE\",\"ecpm\":3.25,"
                + "\"clickUrl\":\"https://advertiser.example/landing\",\"creative\":{\"creativeType\":\"image\","
                + "\"title\":\"Ad title\",\"description\":\"Ad text\",\"imageUrl\":\"https://cdn.example/a.png\","
                + "\"ctaButtonVisible\":true,\"ctaButtonText\":\"Install\"},\"eventTrackers\":["
                + "{\"eventType\":\"IMPRESSION\",\"urls\":[\"https://track.example/imp\"]}]},"
                + "{\"adType\":\"SINGLE\",\"ecpm\":0.7,\"clickUrl\":\"https://advertiser.example/b\",\"creative\":{"
                + "\"creativeType\":\"image\",\"title\":\"Second\",\"imageUrl\":\"https://cdn.example/b.png\"},"
                + "\"eventTrackers\":[]},"
                + "{\"adType\":\"SINGLE\",\"clickUrl\":\"https://advertiser.example/v\",\"creative\":{"
                + "\"creativeType\":\"video\",\"videoUrl\":\"https://cdn.example/v.mp4\"},\"eventTrackers\":[]}]}";
        // Copy-on-write lists, because the server's handler thread appends while the test thread
        // reads.
        List<String> adRequests = new CopyOnWriteArrayList<>();
        List<String> configRequests = new CopyOnWriteArrayList<>();
        // Port 0 asks the system for a free port, which is read back later with
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = config;
            // Only the fetch path gets the ads answer; every other path is treated as a config
            // request and gets the config.
            if (exchange.getRequestURI().getPath().equals("/api/v1/sdk_fetch")) {
                adRequests.add(body);
                answer = ads;
            } else {
                configRequests.add(body);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length header matches the body exactly, and closing the response stream ends the
            // exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the values are in place before AppRun starts reading
            // them.
            app.getSharedPreferences("feature-flags", Context.MODE_PRIVATE).edit()
                    .putInt("experiments", 1 << 30).putBoolean("enabled", true).commit();
            app.getSharedPreferences("ads", Context.MODE_PRIVATE).edit()
                    .putString("ads_server_host", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            new AppRun().run(null);
            AdsManager manager = (AdsManager) ServiceLocator.getAdsManager();
            // Polls for up to 100 rounds of AdsServer.idle(100), stopping as soon as the cache
            // holds an ad.
            for (int i = 0; i < 100 && manager.adCache.ads.isEmpty(); i++) {
                AdsServer.idle(100);
            }
            JSONObject request = new JSONObject(adRequests.get(0));
            assertEquals("access-1", request.getString("accessId"));
            assertEquals(31, request.getLong("placementId"));
            // The video creative is not shown by this ad kind; the image ads are queued.
            assertTrue(manager.adCache.ads.size() >= 2);
            ExpiringAd ad = (ExpiringAd) manager.adCache.ads.get(0);
            assertEquals("Ad title", ad.title);
            assertEquals("Ad text", ad.description);
            assertEquals("https://cdn.example/a.png", ad.largeImageUrl);
            assertEquals("Install", ad.callToAction);
            assertEquals("https://advertiser.example/landing", ad.getClickUrl());
            // The ad's origin carries its rank score, whose first value must equal the eCPM from
            // the answer.
            assertEquals(3.25, ((AdRankScore) ad.origin).first, 0);

            // The next config request, once this one is stale, sends the placement's counts since
            // the request before.
            int sentBefore = configRequests.size();
            // Sleeping just over two seconds ages the last config request before refreshIfStale is
            // called, so the refresh is expected to send a new one.
            Thread.sleep(2100);
            manager.configManager.refreshIfStale();
            for (int i = 0; i < 100 && configRequests.size() == sentBefore; i++) {
                AdsServer.idle(100);
            }
            int filled = 0;
            double ecpm = 0;
            // Feedback is summed over all config bodies, since the fill may be reported in any of
            // them.
            for (String body : configRequests) {
                JSONArray sent = new JSONObject(body).getJSONArray("placementFeedbacks");
                for (int k = 0; k < sent.length(); k++) {
                    JSONObject feedback = sent.getJSONObject(k);
                    assertEquals(0, feedback.getJSONObject("failedRequestInfo").getInt("otherCount"));
                    assertEquals(0, feedback.getInt("showedAdCount"));
                    filled += feedback.getInt("adCount");
                    ecpm += feedback.getDouble("totalEcpmInUsdForAllAds");
                }
            }
            assertTrue(filled >= 1);
            // Each reported fill must carry both image ads' eCPM, 3.25 + 0.7 = 3.95; two fills
            // would have to sum to 7.9.
            assertEquals(filled * 3.95, ecpm, 1e-6);
        } finally {
            // The server is stopped even when an assertion fails, which frees its port and thread.
            server.stop(0);
        }
    }
}
