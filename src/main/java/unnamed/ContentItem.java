/*
 * Read-only history entry: id, title, URL, raw data, and whether it survives pruning.
 */
package unnamed;

public interface ContentItem {
    int getId();
    String getTitle();
    String getUrl();
    byte[] getData();
    boolean isPersistent();
}
