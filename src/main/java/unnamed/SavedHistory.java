/*
 * Mutable snapshot of one tab's history with public fields. currentItem reads the entry at
 * currentIndex after checking the bounds.
 */
package unnamed;

import java.util.List;

/**
 * A tab's saved history: its id, its search text, the entries and which of them is current.
 */
public final class SavedHistory implements TabSnapshot {
    public int tabId;
    public String searchText;
    public List<HistoryItemData> items;
    /**
     * -1 means no current entry; currentItem also returns null when the list is null or the index
     * is past its end.
     */
    public int currentIndex = -1;

    /** The current entry, or null when there is none. */
    public HistoryItemData currentItem() {
        return items != null && currentIndex >= 0 && currentIndex < items.size() ? items.get(currentIndex) : null;
    }
}
