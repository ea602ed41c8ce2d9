/*
 * Snapshot of items as a list, for processing in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items to be worked on one after another.
 */
final class ItemStream {
    final List<Object> items;

    private ItemStream(List<Object> items) {
        this.items = items;
    }

    static ItemStream from(Iterable<?> items) {
        // Copies eagerly, so later changes to the source iterable do not reach the stream; a null
        // iterable throws.
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return new ItemStream(list);
    }
}
