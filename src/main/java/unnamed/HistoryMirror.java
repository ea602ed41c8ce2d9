/*
 * Keeps its own list of entries appended from WebView history items, and hands out copies trimmed
 * to the list's size.
 */
package unnamed;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A copy of a WebView's back and forward list as history entries, kept in step as pages start.
 */
public final class HistoryMirror {
    final List<HistoryEntry> entries = new ArrayList<>();

    final void addEntry(WebHistoryItem item, int index) {
        entries.add(new HistoryEntry(0, index, item.getTitle(), item.getOriginalUrl(), item.getUrl(), 0, 0, null));
    }

    /** The entries as the list has them now, up to its size. */
    final List<HistoryEntry> snapshot(WebBackForwardList list) {
        // For example, five entries and a list of size three give the first three, while two
        // entries give both. The result is always a new list.
        return new ArrayList<>(entries.subList(0, Math.min(entries.size(), list.getSize())));
    }
}
