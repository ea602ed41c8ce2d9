/*
 * Observer of list edits: a replacement gives new items from a position, and a removal gives a
 * count.
 */
package unnamed;

import java.util.List;

/**
 * Told when items of a list are replaced or removed.
 */
public interface ItemObserver {
    void onItemsReplaced(int position, List<?> items);

    void onItemsRemoved(int position, int count);
}
