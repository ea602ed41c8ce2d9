package unnamed;

import java.lang.ref.WeakReference;

/**
 * Starts the flow if the activity is still alive and resumed, otherwise keeps the update as
 * pending.
 */
final class UpdateAvailableRunnable implements Runnable {

  private final PlayCoreUpdateManager manager;
  private final WeakReference<mc> activityRef;
  private final dts info;

  UpdateAvailableRunnable(PlayCoreUpdateManager manager,
      WeakReference<mc> activityRef, dts info) {
    this.manager = manager;
    this.activityRef = activityRef;
    this.info = info;
  }

  @Override public void run() {
    PlayCoreUpdateManager m = manager;
    WeakReference<mc> ref = activityRef;
    dts update = info;
    m.state.b(UpdateState.UPDATE_AVAILABLE);
    mc activity = ref.get();
    if (activity != null && activity.getLifecycle().a().a(v.RESUMED)) {
      m.startUpdateFlow(activity, update);
    } else if (m.pendingUpdate == null) {
      m.pendingUpdate = update;
    }
  }
}
