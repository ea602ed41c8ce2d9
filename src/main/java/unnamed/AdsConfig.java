package unnamed;

import android.net.Uri;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configuration in force: how many ads are preloaded and for how long, the limits of each
 * provider and the ad spaces of the feed. It starts with the defaults and runs its work on the
 * given runner.
 */
public final class AdsConfig {
    public final TaskRunner runner;
    public final Preloading preloading = new Preloading();
    public final Map<AdProvider2, PlacementSettings> providerSettings = new EnumMap<>(AdProvider2.class);
    public final List<AdSpaceEntry> spaces = new ArrayList<>();
    private static final CookieManager COOKIES = new CookieManager();

    public AdsConfig(TaskRunner runner) {
        this.runner = runner;
    }

    /**
     * Asks the ads server, set under "ads_server_host", for real-time bidding ads; the callback
     * gets the response text, or null when the request fails.
     */
    public final void fetchRtbAds(String clientId, String sessionId, String locale, String region,
            AdFormat format, String source, Consumer<String> callback) {
        Uri uri = Uri.parse(AdServerClient.resolveHost("https://ads.example") + "/rtb").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("session_id", sessionId)
                .appendQueryParameter("locale", locale)
                .appendQueryParameter("region", region)
                .appendQueryParameter("format", String.valueOf(format))
                .appendQueryParameter("source", source)
                .build();
        ServiceLocator.getStorageManager().enqueue(
                new JsonHttpRequest(COOKIES, uri.toString(), callback, RequestMethod.GET) {
                });
    }

    /** How ads are preloaded. */
    public static final class Preloading {
        public final Limits limits = new Limits();
    }

    /** How many requests may run at once, and how long a preloaded ad is kept. */
    public static final class Limits {
        public int maxConcurrentRequests = 2;
        public long cacheWindowMs = 30 * 60 * 1000L;
    }
}
