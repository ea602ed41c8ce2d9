/*
 * Abstract base that holds an active flag and a list of listeners; subclasses inherit the change
 * notification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether an ad session is active, told to listeners when it changes.
 */
public abstract class VisibilityManager {
    private final List<VisibilityListener2> listeners = new ArrayList<>();
    private boolean active;

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        // Listeners hear only real changes; setting the same value twice calls no one.
        if (this.active != active) {
            this.active = active;
            // A copy is iterated so that listeners may add or remove listeners inside the
            // callback.
            for (VisibilityListener2 listener : new ArrayList<>(listeners)) {
                listener.onVisibilityChanged(active);
            }
        }
    }

    public final void addListener(VisibilityListener2 listener) {
        // A listener added twice is called twice, and remove takes out only one of its entries.
        listeners.add(listener);
    }

    public final void removeListener(VisibilityListener2 listener) {
        listeners.remove(listener);
    }
}
