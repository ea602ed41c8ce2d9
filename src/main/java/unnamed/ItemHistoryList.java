package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed history; append does not move the current index.
 */
public final class ItemHistoryList extends AbstractItemHistory<ContentItem> {
    /**
     * Construct an empty list with no index.
     */
    public ItemHistoryList() {
        this(-1);
    }

    /**
     *
     * @param currentIndex The current index into the items, can be -1 for none.
     */
    public ItemHistoryList(int currentIndex) {
        this(new ArrayList<ContentItem>(), currentIndex);
    }

    /**
     *
     * @param currentIndex The current index into the items, can be -1 for none.
     */
    public ItemHistoryList(List<ContentItem> items, int currentIndex) {
        super(currentIndex, items);
    }

    /**
     *
     * @param item to be appended to the list
     * @return this instance
     */
    public final ItemHistoryList append(ContentItem item) {
        items.add(item);
        return this;
    }

    @Override
    public final void collapseToCurrent() {
        // With one item or none nothing changes; otherwise currentIndex must be valid.
        if (items.size() > 1) {
            ContentItem item = getItem(currentIndex);
            items.clear();
            items.add(item);
            currentIndex = 0;
        }
    }
}
