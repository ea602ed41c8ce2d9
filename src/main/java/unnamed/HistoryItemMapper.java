/*
 * Single-method transform from one content item to another.
 */
package unnamed;

/**
 * Gives a history entry in another form.
 */
interface HistoryItemMapper {
    ContentItem map(ContentItem item);
}
