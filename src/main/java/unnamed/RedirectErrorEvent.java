/*
 * An immutable event that carries only the target of a redirect error.
 */
package unnamed;

public class RedirectErrorEvent {
    public final String target;

    public RedirectErrorEvent(String target) {
        this.target = target;
    }
}
