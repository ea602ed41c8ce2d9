/*
 * Buffers ads while stopped and drains them into the slot store while running. enqueue flushes at
 * once if running, start flushes the backlog, and stop only prevents later flushes.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Requested ads wait here until the queue runs; running, each is put in the slot store and the
 * change callback runs.
 */
final class AdDispatchQueue implements AdRequestOptions {
    private final SlotStore slotStore;
    private final Runnable onChange;
    private final Deque<AdItem> queue = new ArrayDeque<>();
    private boolean running;

    AdDispatchQueue(SlotStore slotStore, Runnable onChange) {
        this.slotStore = slotStore;
        this.onChange = onChange;
    }

    public final void enqueue(AdItem ad) {
        this.queue.add(ad);
        if (this.running) {
            flush();
        }
    }

    final void start() {
        this.running = true;
        flush();
    }

    final void stop() {
        this.running = false;
    }

    private void flush() {
        // An empty queue returns early, so onChange never fires without new ads.
        if (this.queue.isEmpty()) {
            return;
        }
        while (!this.queue.isEmpty()) {
            this.slotStore.add(this.queue.poll());
        }
        // Runs once per flush, after all queued ads are added; three queued ads give one callback.
        this.onChange.run();
    }
}
