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
        return nextViewType.incrementAndGet();
    }

    private final String id = "item-" + nextId.incrementAndGet();
    /** How much of the item is on screen, in percent. */
    public final Visibility visibility = new Visibility();

    public String getId() {
        return id;
    }

    /** The on-screen share of an item, and who wants to hear of its changes. */
    public final class Visibility {
        private int percent;
        private final List<ItemScrollListener> listeners = new ArrayList<>();
        private final List<VisibilityObserver> observers = new ArrayList<>();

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
            for (ItemScrollListener listener : new ArrayList<>(listeners)) {
                listener.onScrolled(ListItem.this, value);
            }
            if (wasVisible != value > 0) {
                for (VisibilityObserver observer : new ArrayList<>(observers)) {
                    observer.onVisibilityChanged(value > 0);
                }
            }
        }

        public void addListener(ItemScrollListener listener) {
            listeners.add(listener);
        }

        public void addObserver(VisibilityObserver observer) {
            observers.add(observer);
        }
    }
}
