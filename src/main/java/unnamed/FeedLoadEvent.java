/*
 * Carries the network type a feed load used and how long the load took, both fixed at
 * construction.
 */
package unnamed;

public class FeedLoadEvent {
    public final NetworkType network;
    public final long duration;

    public FeedLoadEvent(NetworkType network, long duration) {
        this.network = network;
        this.duration = duration;
    }
}
