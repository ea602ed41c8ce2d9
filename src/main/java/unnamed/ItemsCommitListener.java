package unnamed;

import java.util.List;

/**
 * Receives the items once their changes can no longer be undone.
 */
public interface ItemsCommitListener<T> {
  /**
   * Called when all recent changes in the list are undoable no longer.
   *
   * @param items the items of all committed changes
   */
  void onItemsCommitted(List<T> items);
}
