/*
 * Event naming the target of a blocked redirect, fixed when built.
 */
package unnamed;

public class BlockedRedirectEvent {
    public final String target;

    public BlockedRedirectEvent(String target) {
        this.target = target;
    }
}
