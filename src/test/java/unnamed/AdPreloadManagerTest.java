/*
 * Builds an ads config from the AdsServer text with a lower back-off cap, then drives
 * AdPreloadManager on the hand-moved clock `now` to check the waits after failed loads and their
 * end once a fill arrives.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.ads.config.ConfigLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadManagerTest {
    /**
     * Shared by the config loader and the manager through lambdas, so moving it moves time for
     * both.
     */
    private long now = 1000;

    /**
     * A placement whose load fails waits the config's back-off before it loads again, twice as
     * long after each further failure up to the maximum; a fill ends the back-off.
     */
    @Test
    public void failedLoadsBackOffUntilAFill() throws Exception {
        // The cap is lowered from 60000 to 3000 ms so the doubling reaches it within four rounds.
        String response = AdsServer.config(60000).replace("\"backOffMaxIntervalInMillis\":60000",
                "\"backOffMaxIntervalInMillis\":3000");
        AdsConfig config = ConfigMapper.toConfig(new ConfigLoader(null, () -> now, null,
                new FlagProviderEnabledCheck(), null), response, now);
        // The manager reads time only through the lambda, so nothing advances unless the test
        // moves `now`.
        AdPreloadManager inventory = new AdPreloadManager(() -> now, config);
        PlacementConfig placement = config.placements.get(0);
        assertTrue(inventory.isAvailable(placement));

        // The config's initial 1000 ms and multiplier 2 give 1000 and 2000, then 4000 clamped to
        // 3000, then 3000 again.
        long[] waits = {1000, 2000, 3000, 3000};
        for (long wait : waits) {
            inventory.preloadAd(placement);
            // One millisecond short of the wait the placement must still be unavailable; the next
            // millisecond makes it available, which pins the boundary exactly.
            now += wait - 1;
            assertFalse("within " + wait + " ms", inventory.isAvailable(placement));
            now += 1;
            assertTrue("after " + wait + " ms", inventory.isAvailable(placement));
        }
        inventory.preloadAd(placement);
        // After a fifth preload this call ends the back-off: the placement is available with no
        // time passed.
        inventory.markConsumed(placement, false);
        assertTrue(inventory.isAvailable(placement));
    }
}
