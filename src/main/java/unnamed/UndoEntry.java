/*
 * Wraps one ListDiff as a single undo step in UndoHistory.
 */
package unnamed;

public final class UndoEntry<T> {

  public final ListDiff<T> diff;

  UndoEntry(ListDiff<T> diff) {
    this.diff = diff;
  }
}
