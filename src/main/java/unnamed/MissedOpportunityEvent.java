/*
 * An immutable event naming a placement and an action type, with optional extras text; the
 * two-argument constructor leaves the extras null.
 */
package unnamed;

/**
 * Posted on the event bus when a placement had a chance to show an ad but none was ready.
 */
public final class MissedOpportunityEvent {
    public final String placementName;
    public final ActionType actionType;
    public final String extras;

    public MissedOpportunityEvent(String placementName, ActionType actionType) {
        this(placementName, actionType, null);
    }

    public MissedOpportunityEvent(String placementName, ActionType actionType, String extras) {
        this.placementName = placementName;
        this.actionType = actionType;
        this.extras = extras;
    }
}
