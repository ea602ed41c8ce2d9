/*
 * Event carrying a delay in milliseconds for a close; only this package creates it.
 */
package unnamed;

public class DelayedCloseEvent {
    public final long delayMillis;

    DelayedCloseEvent(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
