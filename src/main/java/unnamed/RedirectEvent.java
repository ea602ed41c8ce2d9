/*
 * An immutable event that carries only the target of a redirect, fixed at construction.
 */
package unnamed;

public class RedirectEvent {
    public final String target;

    public RedirectEvent(String target) {
        this.target = target;
    }
}
