/*
 * Removes a set of items from a list and records where each one was, so that the removal can be
 * undone. diff mutates the given list in place and keeps one position entry for each item it
 * finds. applyTo puts the items back into a list in the reverse order of their removal. Items
 * missing from the list are skipped, and only the first occurrence of each one is removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListDiff<T> implements Iterable<IndexedItem2<T>> {
    private final List<T> original;
    public final List<IndexedItem2<T>> entries;

    private ListDiff(List<IndexedItem2<T>> entries, List<T> original) {
        this.original = original;
        this.entries = entries;
    }

    /**
     * Each index is taken after the earlier removals. Example: removing B then D from [A,B,C,D]
     * records B at 1, then D at 2 in [A,C,D].
     */
    public static <T> ListDiff<T> diff(Collection<T> changes, List<T> original) {
        List<IndexedItem2<T>> list = new ArrayList<>();
        for (T item : changes) {
            int indexOf = original.indexOf(item);
            if (indexOf >= 0) {
                original.remove(indexOf);
                list.add(new IndexedItem2<>(item, indexOf));
            }
        }
        return new ListDiff<>(list, original);
    }

    /**
     * Walks back over the entries before the iterator's position: each earlier entry lying after
     * this one shifts down by one, and each earlier entry at or before it pushes this entry's
     * index up by one.
     */
    static void adjustIndices(ListIterator listIterator, IndexedItem2 entry) {
        while (listIterator.hasPrevious()) {
            IndexedItem2 previous = (IndexedItem2) listIterator.previous();
            if (previous.index > entry.index) {
                --previous.index;
            } else {
                ++entry.index;
            }
        }

    }

    public final boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Example: into [A,C], D goes back at 2 to give [A,C,D], then B at 1 to give [A,B,C,D].
     * Returns false, leaving dst untouched, when nothing was recorded; returning RemovableItem
     * entries get pendingRemoval cleared.
     */
    public final boolean applyTo(List<T> dst) {
        int size = entries.size();
        boolean applied;
        if (size > 0) {
            // Re-insert in reverse order so the recorded indices stay valid.
            for (int i = size - 1; i >= 0; --i) {
                IndexedItem2<T> item = entries.get(i);
                dst.add(item.index, item.item);
                if (item.item instanceof RemovableItem) {
                    ((RemovableItem) item.item).pendingRemoval = false;
                }
            }
            applied = true;
        } else {
            applied = false;
        }
        return applied;
    }

    public final int size() {
        return entries.size();
    }

    @Override
    public final Iterator<IndexedItem2<T>> iterator() {
        // Removal through the iterator is refused, but each entry's index can still be changed.
        return Collections.unmodifiableList(entries).iterator();
    }
}
