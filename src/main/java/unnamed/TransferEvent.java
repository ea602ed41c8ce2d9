/*
 * Immutable event carrying an int kind code and a long duration.
 */
package unnamed;

public class TransferEvent {
    public final int kind;
    public final long duration;

    public TransferEvent(int kind, long duration) {
        this.kind = kind;
        this.duration = duration;
    }
}
