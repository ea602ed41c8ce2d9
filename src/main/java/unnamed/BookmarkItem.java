/*
 * A bookmark or folder node with public fields; parent stays null until a folder adds it.
 */
package unnamed;

/**
 * A bookmark: its title and address, in a folder.
 */
public class BookmarkItem {
    public String title;
    public String url;
    public BookmarkFolder parent;

    public boolean isFolder() {
        return false;
    }
}
