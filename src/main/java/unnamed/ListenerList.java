/*
 * Wraps a CopyOnWriteArrayList: iteration sees a snapshot, and addListener and removeListener only
 * forward to add and remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that may be added or removed while the list is being iterated; each listener is held
 * once.
 */
public final class ListenerList<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public boolean add(T listener) {
        // Returns false when an equal listener is already held, and nothing is added.
        return listeners.addIfAbsent(listener);
    }

    public boolean remove(T listener) {
        return listeners.remove(listener);
    }

    public boolean addListener(T listener) {
        return add(listener);
    }

    public boolean removeListener(T listener) {
        return remove(listener);
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator works on a snapshot and does not support remove.
        return listeners.iterator();
    }
}
