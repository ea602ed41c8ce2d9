/*
 * An event carrying one scroll amount as a long.
 */
package unnamed;

public class ScrollAmountEvent {
    public final long amount;

    public ScrollAmountEvent(long amount) {
        this.amount = amount;
    }
}
