/*
 * Event naming the hint acted on; HintBase posts it from dismiss.
 */
package unnamed;

/**
 * Posted when the user acted on a hint.
 */
public class HintActionEvent {
    public final Hint hint;

    public HintActionEvent(Hint hint) {
        this.hint = hint;
    }
}
