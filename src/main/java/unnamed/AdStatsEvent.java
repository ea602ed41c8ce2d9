/*
 * Immutable statistics event carrying the event kind, a validity flag, the placement and its
 * config, the session id and a score.
 */
package unnamed;

/**
 * Posted for statistics on each impression, click and opportunity of a placement. isValid is null
 * for opportunities.
 */
public final class AdStatsEvent {
    public final AdEventKind kind;
    /**
     * Boxed rather than a primitive, so that it can hold null.
     */
    public final Boolean isValid;
    public final PlacementConfig placementConfig;
    public final String sessionId;
    public final AdPlacementKey placement;
    public final double score;

    public AdStatsEvent(AdEventKind kind, Boolean isValid, PlacementConfig placementConfig, String sessionId,
                        AdPlacementKey placement, double score) {
        this.kind = kind;
        this.isValid = isValid;
        this.placementConfig = placementConfig;
        this.sessionId = sessionId;
        this.placement = placement;
        this.score = score;
    }
}
