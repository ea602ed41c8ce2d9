/*
 * Runs in-app updates through a dtt built on first use and publishes progress as a timestamped
 * UpdateState. checkForUpdate starts a background check whose CheckUpdateCallback may store a
 * pending dts. startUpdate launches the flow with that pending update or, lacking one, first runs
 * its own check through UpdateInfoCallback. Install progress arrives through the
 * InstallStateListener attached to the dtt, and prefs keep the last major version and the
 * start-immediately flag.
 */
package unnamed;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class PlayCoreUpdateManager implements UpdateManager {

  private static final long CHECK_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

  final TimestampedLiveData<UpdateState> state;

  final SharedPreferences prefs;

  /**
   * Update found by a check and not yet launched; cleared when checkForUpdate starts or when
   * startUpdate uses it.
   */
  dts pendingUpdate;

  private dtt appUpdateManager;

  public PlayCoreUpdateManager(SharedPreferences prefs) {
    this.prefs = prefs;

    state = new TimestampedLiveData<>();
    state.setValue(UpdateState.UNKNOWN);
  }

  /**
   * The install listener is attached inside the null check, so it is registered once per dtt.
   */
  private dtt getAppUpdateManager() {
    if (appUpdateManager == null) {
      Context appContext = ServiceLocator.getAppContext();
      appUpdateManager = new dtv(new dtx(appContext), appContext);
      appUpdateManager.a(new InstallStateListener(this));
    }
    return appUpdateManager;
  }

  @Override public LiveData<UpdateState> getState() {
    return state;
  }

  @Override
  public boolean isUpdateAvailable() {
    return state.getValue() == UpdateState.UPDATE_AVAILABLE;
  }

  /**
   * Starts the update flow. After an asynchronous check the flow is only started
   * while the host activity is resumed; otherwise the update is kept as pending.
   */
  @Override public void startUpdate(FragmentActivity activity) {
    if (state.getValue() == UpdateState.UPDATE_AVAILABLE
        || state.getValue() == UpdateState.TEMPORARY_FAILURE) {
      EventBus.post(new UpdateChannelEvent(UpdateChannel.GOOGLE_PLAY_CORE_LIBRARY));
      // The weak reference keeps the pending task from holding the activity; the start time lets
      // the callback delay the flow until 500 ms after this point.
      if (pendingUpdate == null) {
        state.setValue(UpdateState.EXPLICIT_CHECK_IN_PROGRESS);
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        long taskTimeMeasure = SystemClock.elapsedRealtime();
        getAppUpdateManager().a().a(new UpdateInfoCallback(this, activityRef, taskTimeMeasure));
      } else {
        // Clearing the field first keeps the same update from being launched twice.
        dts update = pendingUpdate;
        pendingUpdate = null;
        startUpdateFlow(activity, update);
      }
    }
  }

  @Override
  public void checkForUpdate() {
    UpdateState s = state.getValue();
    // After UPDATE_NOT_AVAILABLE, a new check waits an hour from when that state was set: set at
    // 10,000 ms, it is allowed again from 3,610,000 ms.
    if (s != UpdateState.EXPLICIT_CHECK_IN_PROGRESS
        && s != UpdateState.CHECK_IN_PROGRESS
        && s != UpdateState.UPDATE_AVAILABLE
        && s != UpdateState.DOWNLOADING
        && s != UpdateState.READY_FOR_INSTALL
        && (s != UpdateState.UPDATE_NOT_AVAILABLE
        || SystemClock.elapsedRealtime() - state.timestamp >= CHECK_INTERVAL_MS)) {
      pendingUpdate = null;
      state.setValue(UpdateState.CHECK_IN_PROGRESS);
      getAppUpdateManager().a().a(new CheckUpdateCallback(this));
    }
  }

  @Override
  public void completeUpdate() {
    if (state.getValue() == UpdateState.READY_FOR_INSTALL) {
      getAppUpdateManager().b();
    }
  }

  @Override
  public boolean shouldStartImmediately() {
    return prefs.getBoolean("start_update_immediately", false);
  }

  @Override
  public void clearStartImmediately() {
    prefs.edit().putBoolean("start_update_immediately", false).apply();
  }

  void startUpdateFlow(Activity activity, dts info) {
    try {
      if (getAppUpdateManager().a(info, activity)) {
        EventBus.post(new UpdateResultEvent(UpdatePromptResult.SHOWN));
      }
    } catch (IntentSender.SendIntentException e) {
      ErrorReporter.report(e);
      // Falling back to UNKNOWN lets a later checkForUpdate start over.
      state.setValue(UpdateState.UNKNOWN);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode) {
    if (requestCode == 20001) {
      EventBus.post(new UpdateResultEvent(
          resultCode == Activity.RESULT_OK ? UpdatePromptResult.ACCEPTED : UpdatePromptResult.REJECTED));
    }
  }

  @Override public void openStore() {
    UpdateInfoHelper.openStore(false);
  }
}
