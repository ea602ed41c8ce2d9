/*
 * Runs the deferred commit for an UndoListManager held only weakly, so a queued message keeps no
 * manager alive and does nothing once it is gone.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakHandler extends Handler {
  private final WeakReference<UndoListManager> managerRef;

  public WeakHandler(UndoListManager manager) {
    this.managerRef = new WeakReference<UndoListManager>(manager);
  }

  @Override
  public final void handleMessage(Message msg) {
    UndoListManager manager = managerRef.get();
    if (manager != null) {
      manager.commit();
    }
  }
}
