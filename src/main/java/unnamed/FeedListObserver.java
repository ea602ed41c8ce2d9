/*
 * Fans changes out: it is itself an ItemObserver, and calls through notifyReplaced, notifyRemoved
 * or the observer methods directly all pass the same arguments to each registered observer, in the
 * order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of a feed list; each change is passed on to all of them.
 */
final class FeedListObserver implements ItemObserver {
    private final List<ItemObserver> observers = new ArrayList<>();

    final void addObserver(ItemObserver observer) {
        // No duplicate check: an observer added twice is called twice, and one removeObserver call
        // drops only its first entry.
        this.observers.add(observer);
    }

    final void removeObserver(ItemObserver observer) {
        this.observers.remove(observer);
    }

    final void notifyReplaced(int position, List<?> items) {
        onItemsReplaced(position, items);
    }

    final void notifyRemoved(int position, int count) {
        onItemsRemoved(position, count);
    }

    @Override
    public void onItemsReplaced(int position, List<?> items) {
        // Iterates over a copy, so an observer can add or remove observers during the call; those
        // changes apply from the next notification.
        for (ItemObserver observer : new ArrayList<>(this.observers)) {
            observer.onItemsReplaced(position, items);
        }
    }

    @Override
    public void onItemsRemoved(int position, int count) {
        for (ItemObserver observer : new ArrayList<>(this.observers)) {
            observer.onItemsRemoved(position, count);
        }
    }
}
