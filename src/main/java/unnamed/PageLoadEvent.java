/*
 * Immutable event recording one load: its network type, load kind and duration as a long.
 */
package unnamed;

public class PageLoadEvent {
    public final NetworkType network;
    public final LoadKind kind;
    public final long duration;

    public PageLoadEvent(NetworkType network, LoadKind kind, long duration) {
        this.network = network;
        this.kind = kind;
        this.duration = duration;
    }
}
