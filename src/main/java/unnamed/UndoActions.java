/*
 * Backs the undo button with the history of list diffs. undo pops the newest diff and applies it
 * to the adapter, while commitAll hands every stored item to the manager's listener and empties
 * the history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UndoActions implements UndoCallback {
  public final UndoHistory history;
  final UndoListManager manager;

  UndoActions(UndoListManager manager) {
    this.manager = manager;
    this.history = new UndoHistory();
  }

  @Override
  public final void commitAll() {
    List<UndoEntry> entries = Collections.unmodifiableList(history.entries);
    List<Object> items = new ArrayList<Object>(entries.size());
    for (UndoEntry entry : entries) {
      for (Object item : Collections.unmodifiableList(entry.diff.entries)) {
        // Items are gathered oldest entry first, in each diff's own order.
        items.add(((IndexedItem2) item).item);
      }
    }
    history.clear();
    manager.toaster = null;
    manager.listener.onItemsCommitted(items);
  }

  @Override
  public final boolean undo() {
    final UndoEntry entry;
    UndoHistory u = history;
    int n = u.entries.size();
    if (n > 0) {
      entry = (UndoEntry) u.entries.remove(n - 1);
      u.itemCount -= entry.diff.size();
    } else {
      entry = null;
    }

    if (entry != null) {
      // Applying inside runSilently keeps the adapter observer from committing the remaining
      // history.
      manager.runSilently(new Runnable() {
        public final void run() {
          manager.adapter.apply(entry.diff);
        }
      });
      manager.showUndoToast();
    }
    boolean empty = history.isEmpty();
    if (empty) {
      manager.toaster = null;
    }
    // Returns true once nothing is left to undo.
    return empty;
  }
}
