/*
 * Carries the placement config and connection type of the request, both fixed at construction.
 */
package unnamed;

/**
 * Posted when an ad request for a placement starts.
 */
public final class AdRequestStartedEvent {
    public final PlacementConfig placement;
    public final String connectionType;

    public AdRequestStartedEvent(PlacementConfig placement, String connectionType) {
        this.placement = placement;
        this.connectionType = connectionType;
    }
}
