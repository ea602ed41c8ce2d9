/*
 * A mutable holder for a redirect target, filled through its only setter.
 */
package unnamed;

public final class RedirectRecord {
    private String target;

    public void setTarget(String target) {
        this.target = target;
    }
}
