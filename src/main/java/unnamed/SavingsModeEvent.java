/*
 * An event carrying one savings mode, fixed when the event is built.
 */
package unnamed;

public class SavingsModeEvent {
    public final SavingsMode mode;

    public SavingsModeEvent(SavingsMode mode) {
        this.mode = mode;
    }
}
