/*
 * Holds a list of content items with a current position into it, and serves the read side of
 * ItemHistory plus pruning of non-persistent items. Subclasses share and change both protected
 * fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractItemHistory<T extends ContentItem> implements ItemHistory {
    protected int currentIndex;
    protected List<T> items;

    public AbstractItemHistory(int currentIndex, List<T> items) {
        this.currentIndex = currentIndex;
        this.items = items;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final ContentItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public final boolean pruneNonPersistent() {
        // True only when the current item sits past the first slot and is non-persistent. It is
        // computed before the list changes.
        boolean isCurrentIndexPrevious = currentIndex > 0 && currentIndex < items.size()
                && !items.get(currentIndex).isPersistent();

        // The count includes the current item, so a non-persistent current item lands on the
        // nearest persistent item before it. For example, [P,N,P,N] at index 3 counts 2, and the
        // index becomes 1, which is the old item 2. The loop reads up to currentIndex, so it needs
        // currentIndex below size.
        int nonPersistentBeforeCurrent = 0;
        for (int i = 0; i <= currentIndex; i++) {
            if (!items.get(i).isPersistent()) {
                nonPersistentBeforeCurrent++;
            }
        }
        currentIndex -= nonPersistentBeforeCurrent;

        Iterator<T> iter = items.iterator();
        while (iter.hasNext()) {
            if (!iter.next().isPersistent()) {
                iter.remove();
            }
        }
        return isCurrentIndexPrevious;
    }
}
