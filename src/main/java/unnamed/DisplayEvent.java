/*
 * Carries three public final values that the constructor sets once; the code that receives the
 * event reads the fields directly.
 */
package unnamed;

/**
 * Posted when something is shown from a source, with the delay in milliseconds since it was sent.
 */
public class DisplayEvent {
    public final EventSource source;
    public final DisplayKind kind;
    public final long delay;

    public DisplayEvent(EventSource source, DisplayKind kind, long delay) {
        this.source = source;
        this.kind = kind;
        this.delay = delay;
    }
}
