/*
 * Runs the full ads 2.0 start against AdsServer with a config valid for two seconds. It checks the
 * first config request, which placements are kept from the answer, and the feedback carried by the
 * request sent once that config is stale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.opera.android.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsManagerTest {
    /**
     * With ads 2.0 on, the start asks the ads server for a config, preloads its placement, counts
     * the no fill, and sends that feedback with the next config request when the config expires.
     */
    @Test
    public void startLoadsConfigPreloadsAndReportsFeedback() throws Exception {
        // A 2000 ms validity lets awaitNextConfig's 2.1 s sleep outlast the config.
        try (AdsServer server = new AdsServer(AdsServer.config(2000))) {
            new AppRun().run(null);
            server.awaitConfig();
            AdsManager ads = (AdsManager) ServiceLocator.getAdsManager();
            // The config id is the answer's accessId.
            assertEquals("access-1", ads.getConfigId());
            // The first recorded request is a POST to the config path.
            assertEquals("POST /v1/configs/generate", server.paths.get(0));
            JSONObject first = server.requests.get(0);
            // coldStart is true on the start's first request and false on the refresh below.
            assertTrue(first.getBoolean("coldStart"));
            assertEquals("com.opera.android", first.getJSONObject("clientInfo").getString("packageName"));
            // The blocked provider's placement is dropped; the other is preloaded for the main feed.
            assertEquals(1, ads.config.placements.size());
            // A controller is in place after the config has been applied.
            assertNotNull(ads.activeController);

            JSONObject second = server.awaitNextConfig();
            assertFalse(second.getBoolean("coldStart"));
            JSONObject sent = second.getJSONArray("placementFeedbacks").getJSONObject(0);
            // Id 11 is the placement that was kept from the config.
            assertEquals(11, sent.getLong("id"));
            // Every request of the placement so far came back with no fill.
            int noFill = sent.getJSONObject("failedRequestInfo").getInt("noFillCount");
            // At least one load happened before the refresh.
            assertTrue(noFill >= 1);
            assertEquals(sent.getInt("requestCount"), noFill);
        }
    }
}
