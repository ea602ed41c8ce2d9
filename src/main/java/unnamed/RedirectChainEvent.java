/*
 * An immutable event that carries a redirect chain's target, its source and its length, all fixed
 * at construction.
 */
package unnamed;

public class RedirectChainEvent {
    public final String target;
    public final String source;
    public final int length;

    public RedirectChainEvent(String target, String source, int length) {
        this.target = target;
        this.source = source;
        this.length = length;
    }
}
