/*
 * Each ListItem gets a process-unique string id and a Visibility that tracks its on-screen share.
 * Each subclass claims a view type once from a shared counter and reports it from getViewType. The
 * list calls onAttached, onDetached and Visibility.set as the item's view comes and goes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An entry of a feed list, with an id of its own and the share of it that is on screen.
 */
public abstract class ListItem {
    private static final AtomicLong nextId = new AtomicLong();
    private static final AtomicInteger nextViewType = new AtomicInteger();

    /**
     * A view type no other item class has; each class takes its own once, when it loads.
     */
    protected static int generateViewType() {
        // The counter starts at 0, so the first class gets 1, the next 2, and so on. The atomic
        // counter keeps classes that load on different threads from getting the same number.
        return nextViewType.incrementAndGet();
    }

    /**
     * Ids run item-1, item-2 and so on across all subclasses.
     */
    private final String id = "item-" + nextId.incrementAndGet();
    /** How much of the item is on screen, in percent. */
    public final Visibility visibility = new Visibility();

    public String getId() {
        return id;
    }

    /** The type of view that shows the item, from {@link #generateViewType}. */
    public abstract int getViewType();

    /** Told when the item's view is attached to the list. */
    public void onAttached() {
    }

    /** Told when the item's view is detached from the list. */
    public void onDetached() {
    }

    /** The on-screen share of an item, and who wants to hear of its changes. */
    public final class Visibility {
        private int percent;
        private final List<ItemScrollListener> listeners = new ArrayList<>();
        private final List<ItemVisibilityObserver> observers = new ArrayList<>();

        public int get() {
            return percent;
        }

        /** Zero when the item is off screen. */
        public int getState() {
            return percent;
        }

        public void set(int value) {
            boolean wasVisible = percent > 0;
            percent = value;
            // Scroll listeners hear every set, even an unchanged value. Iterating a copy lets a
            // callback register more without disturbing this loop.
            for (ItemScrollListener listener : new ArrayList<>(listeners)) {
                listener.onScrolled(ListItem.this, value);
            }
            // Observers hear only crossings of zero: 0 to 30 notifies them, 30 to 60 does not, and
            // 60 to 0 does again; negative values count as off screen.
            if (wasVisible != value > 0) {
                for (ItemVisibilityObserver observer : new ArrayList<>(observers)) {
                    observer.onChanged(ListItem.this, value);
                }
            }
        }

        public void addListener(ItemScrollListener listener) {
            listeners.add(listener);
        }

        public void addObserver(ItemVisibilityObserver observer) {
            observers.add(observer);
        }
    }
}
