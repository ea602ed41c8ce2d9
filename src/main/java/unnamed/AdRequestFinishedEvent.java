/*
 * An immutable record of one finished request: its placement config, connection type, duration,
 * severity level and error message, all fixed when the event is made.
 */
package unnamed;

/**
 * Posted when an ad request for a placement finishes, with its duration, severity and error.
 */
public final class AdRequestFinishedEvent {
    public final PlacementConfig placement;
    public final String connectionType;
    public final long duration;
    public final SeverityLevel level;
    public final String errorMessage;

    public AdRequestFinishedEvent(PlacementConfig placement, String connectionType, long duration,
                                  SeverityLevel level, String errorMessage) {
        this.placement = placement;
        this.connectionType = connectionType;
        this.duration = duration;
        this.level = level;
        this.errorMessage = errorMessage;
    }
}
