/*
 * Commits the undo history when the adapter reports a change the undo manager did not make itself.
 * The commit runs at once or, in deferred mode, through one handler message.
 */
package unnamed;

import android.database.DataSetObserver;

final class DataChangeObserver2 extends DataSetObserver {

  final UndoListManager manager;

  DataChangeObserver2(UndoListManager manager) {
    this.manager = manager;
  }

  public final void onChanged() {
    super.onChanged();
    if (!manager.isApplying) {
      if (manager.deferNotify) {
        // Checking for a queued message collapses a burst of changes into one commit.
        if (!manager.handler.hasMessages(0)) {
          manager.handler.sendEmptyMessage(0);
        }
      } else {
        manager.commit();
      }
    }
  }
}
