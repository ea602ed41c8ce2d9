/*
 * Finishes an explicit update check by marking the update available. It then starts the flow if
 * the activity still exists and is resumed; otherwise it keeps the update pending for the next
 * startUpdate.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

final class UpdateAvailableRunnable implements Runnable {

  private final PlayCoreUpdateManager manager;
  private final WeakReference<FragmentActivity> activityRef;
  private final dts info;

  UpdateAvailableRunnable(PlayCoreUpdateManager manager,
      WeakReference<FragmentActivity> activityRef, dts info) {
    this.manager = manager;
    this.activityRef = activityRef;
    this.info = info;
  }

  @Override public void run() {
    PlayCoreUpdateManager m = manager;
    WeakReference<FragmentActivity> ref = activityRef;
    dts update = info;
    m.state.setValue(UpdateState.UPDATE_AVAILABLE);
    FragmentActivity activity = ref.get();
    if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      m.startUpdateFlow(activity, update);
    } else if (m.pendingUpdate == null) {
      m.pendingUpdate = update;
    }
  }
}
