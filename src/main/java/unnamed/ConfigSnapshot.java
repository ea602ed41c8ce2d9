/*
 * Holds one ad configuration. The country, placement config and cache are fixed by the
 * constructor. The placement, view config, app id, the three requests and the feed config are
 * public fields that callers set afterwards. The pid set starts empty and is filled by callers,
 * and hasKey only tests membership in it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The ad configuration in force: the country it was made for, the placement settings and the
 * ad cache.
 */
public final class ConfigSnapshot {
    public final String country;
    public final PlacementConfig placementConfig;
    public final CacheStore cache;
    /** The placement the config is asked for, if any. */
    public AdPlacementInfo placementInfo;
    /** How ad views are filled and timed, and the app id; null in an empty configuration. */
    public ViewConfig viewConfig;
    public String appId;
    /** The requests of the current ad, of video and article pages, and of the feeds. */
    public AdRequest request;
    public AdRequest videoConfig;
    public AdRequest articleConfig;
    public FeedConfig feedConfig;
    /** The pids whose cached configs may be kept. */
    public final Set<String> allowedPids = new HashSet<>();

    /** An empty configuration, with no country, placement or cache. */
    public ConfigSnapshot() {
        // Passes null for all three fixed fields; the other fields keep their Java defaults, null
        // or the empty pid set.
        this(null, null, null);
    }

    /** Whether the cached configs of the pid may be kept. */
    public final boolean hasKey(String pid) {
        // HashSet accepts null, so hasKey(null) is true only if a null was added to the set.
        return allowedPids.contains(pid);
    }

    public ConfigSnapshot(String country, PlacementConfig placementConfig, CacheStore cache) {
        this.country = country;
        this.placementConfig = placementConfig;
        this.cache = cache;
    }
}
