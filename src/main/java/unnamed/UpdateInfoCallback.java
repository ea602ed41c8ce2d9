/*
 * Handles the check started by PlayCoreUpdateManager.startUpdate. A usable update goes to
 * UpdateAvailableRunnable; anything else sets TEMPORARY_FAILURE, which startUpdate accepts for
 * another try.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

final class UpdateInfoCallback implements duu {

  private final PlayCoreUpdateManager manager;
  private final WeakReference<FragmentActivity> activityRef;
  private final long startTime;

  UpdateInfoCallback(PlayCoreUpdateManager manager,
      WeakReference<FragmentActivity> activityRef, long startTime) {
    this.manager = manager;
    this.activityRef = activityRef;
    this.startTime = startTime;
  }

  @Override public void a(duw task) {
    PlayCoreUpdateManager m = manager;
    WeakReference<FragmentActivity> ref = activityRef;
    long startedAt = startTime;
    final boolean success = task.a();
    final dts info = success ? (dts) task.b() : null;
    // The same availability test as CheckUpdateCallback, without its install-status case.
    if (info != null && info.b == 2 && info.a()) {
      Runnable start = new UpdateAvailableRunnable(m, ref, info);
      // the flow starts no earlier than 500 ms after the check began
      long delay = 500 - (SystemClock.elapsedRealtime() - startedAt);
      if (delay > 0) {
        ThreadChecker.postDelayed(start, delay);
      } else {
        start.run();
      }
    } else {
      m.state.setValue(UpdateState.TEMPORARY_FAILURE);
    }
  }
}
