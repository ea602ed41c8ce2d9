/*
 * Mutable stats record of a reactivation, with its reason and its days set separately.
 */
package unnamed;

public final class ReactivationRecord {
    private String reason;
    private int days;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
