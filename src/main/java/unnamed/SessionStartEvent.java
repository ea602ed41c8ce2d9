/*
 * An immutable event with three longs, a time, a start time and a session id, kept as given.
 */
package unnamed;

public class SessionStartEvent {
    public final long time;
    public final long startTime;
    public final long sessionId;

    public SessionStartEvent(long time, long startTime, long sessionId) {
        this.time = time;
        this.startTime = startTime;
        this.sessionId = sessionId;
    }
}
