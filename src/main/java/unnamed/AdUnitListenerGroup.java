/*
 * Fans each ad unit event out to a fixed list of listeners, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each ad unit event on to all its listeners.
 */
class AdUnitListenerGroup implements AdContext {
    private final List<AdUnitListener> listeners;

    AdUnitListenerGroup(List<AdUnitListener> listeners) {
        // A copy is taken, so later changes to the caller's list do not alter the group.
        this.listeners = new ArrayList<>(listeners);
    }

    @Override
    public void onEvent(AdUnit unit) {
        for (AdUnitListener listener : this.listeners) {
            // Null entries may be in the list; they are skipped.
            if (listener != null) {
                listener.onEvent(unit);
            }
        }
    }
}
