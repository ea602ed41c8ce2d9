/*
 * FIFO shared by the dialog, sheet and per-tab request queues; each enqueue offers the item and
 * then runs the manager's processQueue, so the item may be shown at once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class RequestQueueBase<UiElement> {
    protected final Deque<UiElement> items;
    protected final UiManager manager;

    RequestQueueBase(UiManager manager) {
        items = new ArrayDeque<>();
        this.manager = manager;
    }

    public final void enqueue(UiElement o) {
        // ArrayDeque rejects null, so a null item throws here.
        items.offer(o);
        manager.processQueue();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
