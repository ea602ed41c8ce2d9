/*
 * Mutable record that holds a share target, set through setTarget.
 */
package unnamed;

public final class ShareRecord {
    private String target;

    public void setTarget(String target) {
        this.target = target;
    }
}
