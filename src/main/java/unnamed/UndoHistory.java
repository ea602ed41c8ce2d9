/*
 * Holds undo entries oldest first; callers keep itemCount equal to the summed diff sizes for the
 * toast message.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class UndoHistory<T> {

  public final List<UndoEntry<T>> entries = new LinkedList<UndoEntry<T>>();
  int itemCount;

  UndoHistory() {
  }

  public final boolean isEmpty() {
    return entries.isEmpty();
  }

  public final void clear() {
    itemCount = 0;
    entries.clear();
  }
}
