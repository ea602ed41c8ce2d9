/*
 * Replaces the placements of the AdsServer config with SDK placements from two providers, starts
 * the app against the server, and reads the per-placement feedback in the following config
 * request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.opera.android.AppRun;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdProvidersTest {
    /**
     * Each SDK provider's placement of the config is preloaded through the app's loader for that
     * SDK; the SDKs' stand-ins answer no fill, which the next config request reports.
     */
    @Test
    public void eachProvidersPlacementIsRequested() throws Exception {
        // The regex swaps everything between "placements":[ and ],"spaces" for two placements with
        // ids 21 and 23. Because `.*` is greedy, it spans to the last such "spaces".
        String config = AdsServer.config(2000).replaceFirst("\"placements\":\\[.*\\],\"spaces\"", "\"placements\":["
                + AdsServer.placement("sdk", "admob", 21, "admob", "MAIN_FEED") + ","
                + AdsServer.placement("sdk", "mobvista", 23, "mintegral", "MAIN_FEED") + "],\"spaces\"");
        // The server is created before the start so its host is in preferences when the app reads
        // them; try-with-resources stops it afterwards.
        try (AdsServer server = new AdsServer(config)) {
            new AppRun().run(null);
            server.awaitConfig();
            // The second request carries the feedback for placements loaded under the first
            // config.
            JSONArray sent = server.awaitNextConfig().getJSONArray("placementFeedbacks");
            // Indexed by id, so the order of the feedback entries does not matter.
            Map<Long, JSONObject> byId = new HashMap<>();
            for (int i = 0; i < sent.length(); i++) {
                byId.put(sent.getJSONObject(i).getLong("id"), sent.getJSONObject(i));
            }
            // byId.get gives null for an id missing from the feedback, and the next call then
            // throws a NullPointerException.
            for (long id : new long[] {21, 23}) {
                JSONObject feedback = byId.get(id);
                // Every request counted for the placement ended in no fill.
                assertEquals(feedback.getInt("requestCount"),
                        feedback.getJSONObject("failedRequestInfo").getInt("noFillCount"));
            }
        }
    }
}
