/*
 * Immutable event that pairs an ArrivalKind with the wall-clock time at which the event was built.
 */
package unnamed;

public class ArrivalEvent {
    public final ArrivalKind event;
    public final long timestamp;

    public ArrivalEvent(ArrivalKind event) {
        this.event = event;
        timestamp = System.currentTimeMillis();
    }
}
