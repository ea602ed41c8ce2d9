/*
 * Backs the set with an ArrayList that is checked with contains before each add, and keeps a
 * public size field in step with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listeners in the order they were added, each at most once. Iteration runs over a copy, so a
 * listener may add or remove listeners while it is notified.
 */
public final class ListenerSet<T> implements Iterable<T> {
    private final List<T> listeners = new ArrayList<>();
    /**
     * Updated after every add and remove, so it can be read without a call.
     */
    public int size;

    /** Returns false when the listener is already in the set. */
    public final boolean add(T listener) {
        // contains uses equals, so two equal listeners count as one. The check takes time linear
        // in the number of listeners held.
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        size = listeners.size();
        return true;
    }

    /** Returns false when the listener was not in the set. */
    public final boolean remove(T listener) {
        boolean removed = listeners.remove(listener);
        size = listeners.size();
        return removed;
    }

    @Override
    public final Iterator<T> iterator() {
        return new ArrayList<>(listeners).iterator();
    }
}
