/*
 * Event pairing a dimmer listener with a flag: true to add the listener, false to remove it.
 */
package unnamed;

/**
 * Posted to add a dimmer listener when its view is attached, and to remove it when detached.
 */
public class DimmerListenerEvent {
    public final DimmerListener listener;
    public final boolean add;

    public DimmerListenerEvent(DimmerListener listener, boolean add) {
        this.listener = listener;
        this.add = add;
    }
}
