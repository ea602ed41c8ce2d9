/*
 * Holds the ad models of one feed, together with the slot plan and item count they were set up
 * for. setCount is the list change callback through which the current count arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad spaces of a feed, kept for the current plan and item count. Emptying the list closes all
 * spaces.
 */
final class AdSpaceSet<K> implements ListChangeListener {
    private final int initialPosition;
    private final int spacing;
    private final AdSpaceConfigCallback listener;
    private final AdSpaceHost<K> host;
    private final List<AdModel> spaces = new ArrayList<>();
    private SlotPlan plan;
    private int count;

    AdSpaceSet(int initialPosition, int spacing, AdSpaceConfigCallback listener, AdSpaceHost<K> host,
               SlotPlan plan) {
        this.initialPosition = initialPosition;
        this.spacing = spacing;
        this.listener = listener;
        this.host = host;
        this.plan = plan;
    }

    final void update(SlotPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        // Only a drop to zero while spaces exist does anything more than record the count. The
        // list is copied before it is cleared, so the host receives the closed models after the
        // set is already empty, and then the config callback hears zero spaces.
        if (count == 0 && !this.spaces.isEmpty()) {
            List<AdModel> closed = new ArrayList<>(this.spaces);
            this.spaces.clear();
            this.host.onAdsClosed(closed);
            this.listener.onSpacesChanged(0);
        }
    }
}
