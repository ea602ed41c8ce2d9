/*
 * Event that carries a reactivation reason and a count of days.
 */
package unnamed;

public class ReactivationEvent {
    public final String reason;
    public final int days;

    public ReactivationEvent(String reason, int days) {
        this.reason = reason;
        this.days = days;
    }
}
