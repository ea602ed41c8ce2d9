/*
 * Runs the app against an AdsServer whose config holds a single sdk placement for the "yandex"
 * provider, id 22, and follows that placement from preload to its timeout event. The event is
 * caught by a subscriber that is registered on EventBus before the clock moves five minutes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.opera.android.AppRun;
import com.yandex.metrica.MetricaService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YandexNativeAdProviderTest {
    /**
     * A "yandex" placement of the 2.0 config is preloaded through the app's Yandex provider, which
     * sets up the metrics services once; the load stops at the ad patch hook, so the request ends
     * with the preloader's five-minute timeout.
     */
    @Test
    public void yandexPlacementLoadsThroughTheProviderAndTimesOut() throws Exception {
        // The greedy .* runs to the last ],"spaces", so every placement in the served config is
        // replaced by this one, while "spaces" and everything after it stay.
        String config = AdsServer.config(600000).replaceFirst("\"placements\":\\[.*\\],\"spaces\"",
                "\"placements\":[" + AdsServer.placement("sdk", "yandex", 22, "R-M-1", "MAIN_FEED") + "],\"spaces\"");
        // The try-with-resources calls close() on the server even when an assertion fails.
        try (AdsServer server = new AdsServer(config)) {
            new AppRun().run(null);
            server.awaitConfig();
            AdsManager ads = (AdsManager) ServiceLocator.getAdsManager();
            AdsServer.idle(500);
            // Setting up the provider sets YandexAds.initialized and turns on the MetricaService
            // component in the package manager.
            assertTrue(YandexAds.initialized);
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                    new ComponentName(RuntimeEnvironment.getApplication(), MetricaService.class)));
            // The preloaded ad carries placement id 22, taken from the config.
            assertEquals(22L, (long) ads.activeController.loadedAds.get(0).placementId);

            List<AdRequestFinishedEvent> finished = new ArrayList<>();
            // The subscriber has to be registered before the clock moves, or the finish event
            // would go by unseen.
            EventBus.register(new Object() {
                @Subscribe
                public void onFinished(AdRequestFinishedEvent event) {
                    finished.add(event);
                }
            });
            // Five minutes of main-looper time reach the preloader's timeout, since no ad ever
            // arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertEquals(22L, (long) finished.get(0).placement.placementId);
            assertEquals(SeverityLevel.VALUE_6 /* TIMEOUT */, finished.get(0).level);
        }
    }
}
