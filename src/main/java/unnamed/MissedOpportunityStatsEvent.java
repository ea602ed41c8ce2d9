/*
 * An immutable event carrying the feed session, the placement key, the session id and whether the
 * network was connected. All fields are set once in the constructor and read directly.
 */
package unnamed;

/**
 * Posted for statistics when a placement in a feed session missed an opportunity.
 */
public final class MissedOpportunityStatsEvent {
    public final String feedSession;
    public final AdPlacementKey placement;
    public final String sessionId;
    public final boolean networkConnected;

    public MissedOpportunityStatsEvent(String feedSession, AdPlacementKey placement, String sessionId,
                                       boolean networkConnected) {
        this.feedSession = feedSession;
        this.placement = placement;
        this.sessionId = sessionId;
        this.networkConnected = networkConnected;
    }
}
