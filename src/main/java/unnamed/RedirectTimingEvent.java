/*
 * An immutable event that times one redirect: its target, the network type it ran on, and its
 * duration as a long.
 */
package unnamed;

public class RedirectTimingEvent {
    public final String target;
    public final NetworkType network;
    public final long duration;

    public RedirectTimingEvent(String target, NetworkType network, long duration) {
        this.target = target;
        this.network = network;
        this.duration = duration;
    }
}
