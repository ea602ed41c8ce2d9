/*
 * Base for bookmark change listeners, so subclasses override only the events they need; a bulk
 * removal comes as one call with all items and their parent.
 */
package unnamed;

import java.util.Collection;

/**
 * Told when bookmarks are added or removed and when their counts start over; every callback
 * does nothing unless overridden.
 */
abstract class BookmarkListenerBase {
    public void onBookmarkAdded(BookmarkItem item, BookmarkFolder parent) {
    }

    public void onBookmarkRemoved(BookmarkItem item, BookmarkFolder parent) {
    }

    public void onBookmarksRemoved(Collection<BookmarkItem> items, BookmarkFolder parent) {
    }

    public void resetBookmarkCounts() {
    }
}
