/*
 * The mutable counterpart of the redirect error event, holding the target given to its setter.
 */
package unnamed;

public final class RedirectErrorRecord {
    private String target;

    public void setTarget(String target) {
        this.target = target;
    }
}
