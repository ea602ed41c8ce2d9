package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.ads.config.ConfigLoader;

@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {
    /**
     * One check instance, passed to every parse and to the loader.
     */
    private static final ProviderEnabledCheck ENABLED = new FlagProviderEnabledCheck();

    private static String withPlacements(String placements) {
        // The greedy regex spans from the first placements array to the last "],"spaces"" marker.
        // This assumes the placements array sits right before spaces in the served config.
        return AdsServer.config(60000).replaceFirst("\"placements\":\\[.*\\],\"spaces\"",
                "\"placements\":[" + placements + "],\"spaces\"");
    }

    /**
     * An online placement is always the GB online provider, a blocked provider's placement is
     * dropped, and an unknown provider or placement type rejects the whole config; the config
     * takes its limits and back-off from the request params.
     */
    @Test
    public void placementRulesAndRequestParams() throws Exception {
        String config = withPlacements(AdsServer.placement("online", "anything", 1, "gb", "PREMIUM") + ","
                + AdsServer.placement("sdk", "mopub", 2, "blocked", "MAIN_FEED"));
        // 60000 is the same value the config was built with.
        ParsedAdConfig parsed = ConfigParser.parse(config, 60000, ENABLED);
        // Of the two placements, only the online one remains.
        assertEquals(1, parsed.placements.size());
        // The provider name "anything" does not matter for an online placement: it maps to
        // GB_ONLINE and takes that provider's cache minutes.
        assertEquals(AdProvider2.GB_ONLINE, parsed.placements.get(0).provider);
        assertEquals(AdProvider2.GB_ONLINE.cacheMinutes, parsed.placements.get(0).cacheMinutes);

        // Each of these must make parse throw: an unknown provider, an unknown placement type, and
        // an unknown space.
        for (String bad : new String[] {AdsServer.placement("sdk", "nosuch", 3, "x", "MAIN_FEED"),
                AdsServer.placement("banner", "facebook", 4, "x", "MAIN_FEED"),
                AdsServer.placement("sdk", "facebook", 5, "x", "NO_SPACE")}) {
            try {
                ConfigParser.parse(withPlacements(bad), 60000, ENABLED);
                fail("accepted " + bad);
            } catch (JSONException expected) {
            }
        }

        // Only the enabled check and a clock returning 0 are given; the other arguments are null.
        ConfigLoader loader = new ConfigLoader(null, () -> 0L, null, ENABLED, null);
        AdsConfig ads = ConfigMapper.toConfig(loader, AdsServer.config(60000), 5L);
        assertEquals(4, ads.settings.limits.defaultLimit);
        assertEquals(2, ads.preloading.limits.maxConcurrentRequests);
        assertEquals(1000L, ads.pacing.config.initialMs);
        assertEquals(60000L, ads.pacing.config.maxMs);
        // The refresh time is the config's 60000 plus the 5 passed to toConfig: 60005.
        assertEquals(60005L, ads.getRefreshTime());
        assertTrue(ads.getPlacements().contains(AdPlacementKey.MAIN_FEED));
    }
}
