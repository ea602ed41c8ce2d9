/*
 * Event naming a share target, fixed at construction.
 */
package unnamed;

public class ShareEvent {
    public final String target;

    public ShareEvent(String target) {
        this.target = target;
    }
}
