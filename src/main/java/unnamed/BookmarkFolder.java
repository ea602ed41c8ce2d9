/*
 * Tree node whose children list and each child's parent field are kept in step by add and remove.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A folder of bookmarks and further folders.
 */
public class BookmarkFolder extends BookmarkItem {
    private final List<BookmarkItem> children = new ArrayList<>();

    @Override
    public final boolean isFolder() {
        return true;
    }

    public final List<BookmarkItem> getChildren() {
        // A read-only view: it follows later adds and removes, and any attempt to change it
        // throws.
        return Collections.unmodifiableList(children);
    }

    public final void add(BookmarkItem item) {
        // add only sets parent, so to move an item, remove it from its old folder first or it
        // stays in that list too.
        item.parent = this;
        children.add(item);
    }

    public final boolean remove(BookmarkItem item) {
        // Removes the first equal entry; parent is cleared only when something was removed.
        if (children.remove(item)) {
            item.parent = null;
            return true;
        }
        return false;
    }
}
