/*
 * Immutable event. The three-argument constructor delegates with null, so receivers must expect
 * extras to be null whenever none was given.
 */
package unnamed;

/**
 * Posted on the event bus when an ad of a source and ad unit gets a chance to be shown.
 */
public final class OpportunityEvent {
    public final String sourceName;
    public final String adUnitId;
    public final ActionType actionType;
    public final String extras;

    public OpportunityEvent(String sourceName, String adUnitId, ActionType actionType) {
        this(sourceName, adUnitId, actionType, null);
    }

    public OpportunityEvent(String sourceName, String adUnitId, ActionType actionType, String extras) {
        this.sourceName = sourceName;
        this.adUnitId = adUnitId;
        this.actionType = actionType;
        this.extras = extras;
    }
}
