/*
 * Turns one parsed placement into an AdRequest of its own by filling the inherited request fields
 * (rank, unit id, time to live and provider) from the placement's values. The shorter constructor
 * defaults the format and delegates, and the longer one does all the work. The pacing fields at
 * the end are mutable, start at zero or null, and are left for other code to set.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * One ad placement of the ad config: which provider serves it under which unit, what it is worth,
 * the ad spaces it may fill, how long its ads keep and the provider's settings.
 */
public class PlacementConfig extends AdRequest {
    /** The access id of the config that lists the placement. */
    public final String accessId;
    /** The client id of the ad object that the config belongs to. */
    public final String origin;
    /** The V2 id and key of the placement, which hide the request's slot fields. */
    public final Long placementId;
    public final String placementKey;
    public final double baseCpm;
    public final double deltaCpm;
    public final String adUnitId;
    /** The provider as the config names it. */
    public final String sourceName;
    public final Set<AdPlacementKey> targetedSpaces;
    /** The placement type (online, SDK, RTB or web view tag). */
    public final int type;
    /** How long a loaded ad keeps, in minutes. */
    public final int cacheMinutes;
    public final PlacementSettings settings;
    /** The key of the placement's load statistics: its id. */
    public final long statsKey;
    public PlacementKind kind;
    public int minCount;
    public int delayMinutes;
    public int displayStyle;
    public int interval;
    public int limit;

    public PlacementConfig(String accessId, String origin, double baseCpm, double deltaCpm, long placementId,
            String placementKey, String sourceName, Set<AdPlacementKey> targetedSpaces, int type,
            int cacheMinutes, PlacementSettings settings) {
        // The config names no format: its placements request native ads.
        this(accessId, origin, AdFormat.NATIVE, baseCpm, deltaCpm, placementId, placementKey, sourceName, targetedSpaces,
                type, cacheMinutes, settings);
    }

    /**
     * Settings must not be null, because their provider is read without a check.
     */
    public PlacementConfig(String accessId, String origin, AdFormat format, double baseCpm, double deltaCpm,
            long placementId, String placementKey, String sourceName, Set<AdPlacementKey> targetedSpaces,
            int type, int cacheMinutes, PlacementSettings settings) {
        // The placement is the request for its own ads: by its id and the provider's unit id.
        super(placementId, placementKey, format, null, null, null, null);
        this.accessId = accessId;
        this.origin = origin;
        // The long id is boxed into the Long field, so placementId is never null after this
        // constructor.
        this.placementId = placementId;
        this.placementKey = placementKey;
        this.baseCpm = baseCpm;
        this.deltaCpm = deltaCpm;
        // Preloading ranks placements by their expected price.
        this.rank = new AdRankScore(baseCpm, deltaCpm);
        // adUnitId and the inherited unitId both take the placement key.
        this.adUnitId = placementKey;
        this.unitId = placementKey;
        this.sourceName = sourceName;
        this.targetedSpaces = targetedSpaces;
        this.type = type;
        this.cacheMinutes = cacheMinutes;
        // The inherited time to live mirrors cacheMinutes, also in minutes.
        this.ttlMinutes = cacheMinutes;
        this.settings = settings;
        // A null settings object throws a NullPointerException here.
        this.provider = settings.provider;
        // Load statistics are keyed by the same number as placementId.
        this.statsKey = placementId;
    }

    /** A line for the cache dump. */
    public String describe() {
        // The %+.2f pattern always prints the sign of the delta, so a base of 1.5 with a delta of
        // 0.25 gives cpm=1.50+0.25, and with -0.25 gives cpm=1.50-0.25; Locale.US keeps the dot as
        // the decimal separator.
        return String.format(Locale.US, "%s %d %s [%s] cpm=%.2f%+.2f", sourceName, placementId, placementKey,
                targetedSpaces, baseCpm, deltaCpm);
    }
}
