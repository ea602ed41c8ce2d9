/*
 * Mutable holder of a blocked redirect's target; it stays null until setTarget.
 */
package unnamed;

public final class BlockedRedirectRecord {
    private String target;

    public void setTarget(String target) {
        this.target = target;
    }
}
