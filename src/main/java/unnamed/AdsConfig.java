/*
 * Holds the current ad configuration. The inherited placement snapshot starts empty with zero
 * pacing, and alongside it are the preloading limits, ad spaces, general settings and load time.
 * getRefreshTime adds validityDuration to timestamp to find when the config goes stale, and
 * getPlacements derives the placement keys from the spaces. fetchRtbAds builds a GET request on
 * the resolved ads server host and queues it with the storage manager, using one cookie store
 * shared by all instances.
 */
package unnamed;

import android.net.Uri;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ad configuration in force, as AdConfigManager hands it to its listeners: the placements
 * with their provider settings and pacing, the ad spaces, how many ads are preloaded and for how
 * long, the general settings, and when it was loaded. It starts with the defaults and runs its
 * work on the given runner.
 */
public final class AdsConfig extends PlacementSnapshot {
    public final TaskRunner runner;
    public final Preloading preloading = new Preloading();
    /**
     * Refers to the same map the superclass holds as settingsByProvider, so a change made through
     * either reference is seen by both.
     */
    public final Map<AdProvider2, PlacementSettings> providerSettings = settingsByProvider;
    public final List<AdSpace> spaces = new ArrayList<>();
    public final Settings settings = new Settings();
    /** When the config was loaded, and for how long after that it holds, in ms. */
    public long timestamp;
    public long validityDuration;
    public String configId;
    /**
     * Static, so every request from every instance shares the same cookies.
     */
    private static final CookieManager COOKIES = new CookieManager();

    public AdsConfig(TaskRunner runner) {
        // No placements and no pacing until a config is loaded.
        super(new ArrayList<PlacementConfig>(), new EnumMap<AdProvider2, PlacementSettings>(AdProvider2.class),
                new RateConfig(0L, 0L, 0));
        this.runner = runner;
    }

    /**
     * Asks the ads server, set under "ads_server_host", for real-time bidding ads; the callback
     * gets the response text, or null when the request fails.
     */
    public final void fetchRtbAds(String clientId, String sessionId, String locale, String region,
            AdFormat format, String source, Consumer<String> callback) {
        // Query parameters are appended in this order. String.valueOf turns a null format into the
        // text null rather than throwing.
        Uri uri = Uri.parse(AdServerClient.resolveHost("https://ads.example") + "/rtb").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("session_id", sessionId)
                .appendQueryParameter("locale", locale)
                .appendQueryParameter("region", region)
                .appendQueryParameter("format", String.valueOf(format))
                .appendQueryParameter("source", source)
                .build();
        // The request is queued here, not run, and the callback is handed to it for the response.
        ServiceLocator.getStorageManager().enqueue(
                new JsonHttpRequest(COOKIES, uri.toString(), callback, RequestMethod.GET) {
                });
    }

    /** The time after which the config is stale and loaded again. */
    public final long getRefreshTime() {
        // For example, a config loaded at timestamp 1000 with validityDuration 600000 gives a
        // refresh time of 601000. Both fields start at 0, so before any load the refresh time is
        // 0.
        return timestamp + validityDuration;
    }

    public final String getSubjectId() {
        // Read through settings.identity, so it stays null until subjectId is set.
        return settings.identity.subjectId;
    }

    /** The ad spaces the config sets up. */
    public final Set<AdPlacementKey> getPlacements() {
        // The EnumSet drops duplicates, so several spaces of one type give one key. With no
        // spaces, the set is empty.
        Set<AdPlacementKey> keys = EnumSet.noneOf(AdPlacementKey.class);
        for (AdSpace space : spaces) {
            keys.add(space.type);
        }
        return keys;
    }

    /** The general settings: size bounds (none when null), timeouts, identity and limits. */
    public static final class Settings {
        public SizeConfig sizes;
        public final Timeouts timeouts = new Timeouts();
        public final Identity identity = new Identity();
        public final Cycle cycle = new Cycle();
        public final Limits limits = new Limits();
    }

    public static final class Timeouts {
        /**
         * 20 × 1000 = 20000 ms, which is 20 seconds.
         */
        public long requestTimeout = 20 * 1000L;
    }

    /** Whom the ads server knows this app and user as. */
    public static final class Identity {
        public String appId;
        public String subjectId;
    }

    /** After how many refresh cycles the config is loaded again; 0 for no limit. */
    public static final class Cycle {
        public int limit;
    }

    /** How ads are preloaded. */
    public static final class Preloading {
        /**
         * A Limits instance separate from settings.limits, so the two are set independently.
         */
        public final Limits limits = new Limits();
    }

    /**
     * How many requests may run at once, how long a preloaded ad is kept and how many are kept
     * for each placement.
     */
    public static final class Limits {
        public int defaultLimit = 1;
        public int maxConcurrentRequests = 2;
        /**
         * 30 × 60 × 1000 = 1800000 ms, which is 30 minutes.
         */
        public long cacheWindowMs = 30 * 60 * 1000L;
    }
}
