/*
 * FIFO of sheet builders; next returns the oldest one, or null when the queue is empty.
 */
package unnamed;

public final class SheetQueue extends RequestQueueBase<SheetBuilder> {

    public SheetQueue(UiManager manager) {
        super(manager);
    }

    public final SheetBuilder next() {
        return items.poll();
    }
}
