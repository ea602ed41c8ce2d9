/*
 * Handles the result of the background check started by PlayCoreUpdateManager.checkForUpdate. It
 * stores any usable update on the manager and moves the state to READY_FOR_INSTALL,
 * UPDATE_AVAILABLE or UPDATE_NOT_AVAILABLE.
 */
package unnamed;

final class CheckUpdateCallback implements duu {

  private final PlayCoreUpdateManager manager;

  CheckUpdateCallback(PlayCoreUpdateManager manager) {
    this.manager = manager;
  }

  @Override public void a(duw task) {
    PlayCoreUpdateManager m = manager;
    final boolean success = task.a();
    // A failed task yields null, which ends in UPDATE_NOT_AVAILABLE.
    dts info = success ? (dts) task.b() : null;
    if (info != null) {
      if (info.c == 11) {
        // install status 11: already ready for install
        m.pendingUpdate = info;
        m.state.setValue(UpdateState.READY_FOR_INSTALL);
      } else if (info.b == 2 && info.a()) {
        m.pendingUpdate = info;
        // major version taken from the version code
        int version = m.pendingUpdate.a / 10_000_000;
        int prev = m.prefs.getInt("last_known_major", 0);
        m.prefs.edit()
            .putInt("last_known_major", version)
            .putBoolean("start_update_immediately", version > prev)
            .apply();
        m.state.setValue(UpdateState.UPDATE_AVAILABLE);
      } else {
        m.state.setValue(UpdateState.UPDATE_NOT_AVAILABLE);
      }
    } else {
      m.state.setValue(UpdateState.UPDATE_NOT_AVAILABLE);
    }
  }
}
