package unnamed;

/**
 * Interface for navigation history.
 */
public interface ItemHistory {
    /**
     * Number of items.
     */
    int size();
    /**
     * Get an item from the history by index.
     */
    ContentItem getItem(int index);

    default ContentItem get(int index) {
        return getItem(index);
    }

    /**
     * Returns the index of the current history item,
     */
    int getCurrentIndex();

    /**
     * Removes all items except the current one, which becomes the only item.
     */
    void collapseToCurrent();

    /**
     * Removes all non-persistent history items. Returns true if the current item was not
     * persistent and not the first item, false otherwise.
     */
    boolean pruneNonPersistent();

    /**
     * Makes a pending entry part of the history; histories without pending entries have nothing
     * to do.
     */
    default void commit() {
    }

    default boolean hasPendingEntry() {
        return false;
    }
}
