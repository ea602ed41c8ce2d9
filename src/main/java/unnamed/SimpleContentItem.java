/*
 * Immutable ContentItem built from its five values. The title-only constructor gives id -1, an
 * empty URL, null data and a persistent item.
 */
package unnamed;

public final class SimpleContentItem implements ContentItem {
    private final String itemTitle;
    private final String itemUrl;
    /**
     * Stored and returned as given, so every holder of the array shares it.
     */
    private final byte[] itemData;
    private final int itemId;
    private final boolean persistent;

    public SimpleContentItem(int itemId, String itemTitle, String itemUrl, byte[] itemData, boolean persistent) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.itemUrl = itemUrl;
        this.itemData = itemData;
        this.persistent = persistent;
    }

    public SimpleContentItem(String itemTitle) {
        this(itemTitle, "");
    }

    private SimpleContentItem(String itemTitle, String itemUrl) {
        this(-1, itemTitle, itemUrl, null, true);
    }

    /**
     * Creates a new item by substituting the item URL.
     */
    public static ContentItem withUrl(ContentItem item, String itemUrl) {
        // Copies every value except the URL; the data array is passed along, so both items share
        // it.
        return new SimpleContentItem(item.getId(), item.getTitle(), itemUrl, item.getData(), item.isPersistent());
    }

    @Override
    public final int getId() {
        return itemId;
    }

    @Override
    public final String getTitle() {
        return itemTitle;
    }

    @Override
    public final String getUrl() {
        return itemUrl;
    }

    @Override
    public final byte[] getData() {
        return itemData;
    }

    @Override
    public final boolean isPersistent() {
        return persistent;
    }
}
