/*
 * Keeps a back/forward list of history entries with a current index, which is -1 when the list is
 * empty, and ids handed out in rising order. navigate either moves to an existing entry or pushes
 * a new one after dropping everything from the insertion point on. load rebuilds the list from
 * another history with no native handles. trim caps the length and frees native data far from the
 * current entry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class HistoryList extends AbstractItemHistory<HistoryEntry> {

    /**
     * Last id handed out; it starts at -1 so the first new entry gets id 0, and load raises it to
     * the largest loaded id.
     */
    int nextId = -1;

    public HistoryList() {
        super(-1, new ArrayList<>());
    }

    public final HistoryEntry navigate(int relativeIndex, boolean forceNew, boolean keepCurrent,
                                       long nativeHandle, String title, String formUrl, String url, int zoom,
                                       int flags) {
        int newIndex;
        // A non-persistent current entry is removed whenever the index moves. The index then falls
        // by one, so a backward offset is raised by one to reach the same target. Example: current
        // 3, offset -1: entry 3 is removed, the index becomes 2, the offset 0, and the target 2 is
        // the entry that was before it.
        if (this.currentIndex >= 0 && relativeIndex != 0 && !current().isPersistent()) {
            (this.items.remove(this.currentIndex--)).nativeHandle.release();
            if (relativeIndex < 0) {
                relativeIndex++;
            }
        }

        // Clamped at 0, so an offset reaching past the start lands on the first entry.
        newIndex = Math.max(this.currentIndex + relativeIndex, 0);

        // An existing entry is reused unless a new one is forced without keepCurrent, or the
        // target is one past the end. A zero native handle leaves the reused entry as it was.
        if ((!forceNew || keepCurrent) && newIndex != this.items.size()) {
            HistoryEntry entry = this.items.get(newIndex);
            if (nativeHandle != 0) {
                entry.update(nativeHandle, title, formUrl, url, zoom, flags);
            }
            this.currentIndex = newIndex;
            return entry;
        } else {
            int savedScroll = 0;

            if (hasCurrent()) {
                HistoryEntry currentEntry = current();
                // Saved scroll carries over only when the new page has the same title as the
                // current one.
                if (TextUtils.equals(currentEntry.title, title)) {
                    savedScroll = currentEntry.savedScroll;
                }
            }

            // Removes the last entry, repeatedly, down to and including newIndex, releasing each
            // native handle, so the new entry lands exactly at newIndex. Example: size 5, newIndex
            // 2 removes entries 4, 3 and 2.
            for (int lastIndex = this.items.size(), i = lastIndex - 1; i >= newIndex; --i) {
                (this.items.remove(lastIndex - 1)).nativeHandle.release();
                --lastIndex;
            }

            int newEntryId = ++this.nextId;

            HistoryEntry newEntry = new HistoryEntry(nativeHandle, newEntryId, title, formUrl, url, zoom,
                    flags, null);
            newEntry.savedScroll = savedScroll;
            this.items.add(newEntry);
            this.currentIndex = newIndex;
            return newEntry;
        }
    }

    public final void load(ItemHistory history) {
        int size = history.size();
        this.items.clear();

        for (int i = 0; i < size; ++i) {
            ContentItem item = history.getItem(i);
            int id = item.getId();

            this.nextId = Math.max(this.nextId, id);
            // Entries load with no native handle, and a non-persistent item gets flags 2, so
            // isPersistent gives the same answer after loading.
            this.items.add(new HistoryEntry(0, id, item.getTitle(), item.getTitle(), item.getUrl(),
                    0, item.isPersistent() ? 0 : 2, item.getData()));
        }

        this.currentIndex = history.getCurrentIndex();
    }

    public final HistoryEntry entryAt(int index) {
        // The index is relative to the current entry: entryAt(-1) is the one before it.
        return this.items.get(this.currentIndex + index);
    }

    @Override
    public final void collapseToCurrent() {
        // Only the current entry survives, moved to index 0. Nothing happens when the list has no
        // current entry or only one entry.
        if (this.currentIndex >= 0 && this.items.size() > 1) {
            HistoryEntry entry = this.items.remove(this.currentIndex);
            // Taking the current entry out first keeps clearEntries from releasing its native
            // handle.
            clearEntries();
            this.items.add(entry);
            this.currentIndex = 0;
        }
    }

    public final boolean canMove(int direction) {
        int target = this.currentIndex + direction;
        return target >= 0 && target < this.size();
    }

    public final void clearEntries() {
        int size = this.items.size();
        for (int i = 0; i < size; ++i) {
            this.items.get(i).nativeHandle.release();
        }

        this.items.clear();
        this.currentIndex = -1;
    }

    /**
     * Drops a navigation that waits to be committed. An entry is added or moved to only when its
     * document commits (navigate), and offsets count from the committed entry, so the list keeps
     * none: the load in flight is the view's, which stops it.
     */
    public final void cancelPending() {
    }

    public final boolean hasCurrent() {
        return this.currentIndex >= 0;
    }

    public final HistoryEntry current() {
        return this.items.get(this.currentIndex);
    }

    // Caps the list length and keeps native data only for entries near the current one
    public final void trim() {
        int index;
        // Drops the oldest entries while the list exceeds 50 and the current entry is not first.
        // The current entry is never dropped, so the list can stay above 50 once the current index
        // reaches 0.
        while (this.currentIndex > 0 && this.items.size() > 50) {
            (this.items.remove(0)).nativeHandle.release();
            this.currentIndex--;
        }

        // Native handles are kept only within 4 entries of the current one. With current 10,
        // entries 0 to 5 and 15 onward are released, and 6 to 14 are kept.
        int lastIndex = 4;
        for (index = this.currentIndex - lastIndex - 1; index >= 0; --index) {
            this.items.get(index).nativeHandle.release();
        }

        for (index = this.currentIndex + lastIndex + 1; index < this.items.size(); ++index) {
            this.items.get(index).nativeHandle.release();
        }
    }

}
