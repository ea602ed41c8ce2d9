/*
 * Immutable event with one flag; only code in this package can construct it.
 */
package unnamed;

public class ShutdownEvent {
    /** True when the session is discarded, false when it is kept for a restart. */
    public final boolean discardSession;

    ShutdownEvent(boolean discardSession) {
        this.discardSession = discardSession;
    }
}
