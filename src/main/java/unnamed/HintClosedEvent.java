/*
 * Event naming the closed hint; HintBase posts it from dismiss when the hint was not clicked.
 */
package unnamed;

/**
 * Posted when a hint was closed without being acted on.
 */
public class HintClosedEvent {
    public final Hint hint;

    public HintClosedEvent(Hint hint) {
        this.hint = hint;
    }
}
