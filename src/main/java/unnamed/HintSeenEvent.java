/*
 * Event naming the hint just shown; HintBase posts it at the end of show.
 */
package unnamed;

/**
 * Posted when a hint has been shown.
 */
public class HintSeenEvent {
    public final Hint hint;

    public HintSeenEvent(Hint hint) {
        this.hint = hint;
    }
}
