/*
 * Wraps one ad unit listener and, when forwarding is on, asks the host controller to schedule a
 * refresh for each event from an AdPresenter, before passing the event on to the listener.
 */
package unnamed;

import java.util.Collections;

final class AdEventForwarder extends AdUnitListenerGroup {
    final AdSpaceController host;
    boolean forwardsEvents;

    AdEventForwarder(final AdSpaceController host, final AdUnitListener listener, final boolean forwardsEvents) {
        super(Collections.singletonList(listener));
        this.host = host;
        this.forwardsEvents = forwardsEvents;
    }

    @Override
    public final void onEvent(final AdUnit unit) {
        if (this.forwardsEvents && unit instanceof AdPresenter) {
            AdSpaceController.scheduleRefresh(this.host);
        }
        super.onEvent(unit);
    }
}
