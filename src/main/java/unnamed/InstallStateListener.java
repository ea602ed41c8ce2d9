/*
 * Translates install-status codes into PlayCoreUpdateManager state; the manager attaches it once
 * when it first builds its dtt.
 */
package unnamed;

final class InstallStateListener implements duc {

  final PlayCoreUpdateManager manager;

  InstallStateListener(PlayCoreUpdateManager manager) {
    this.manager = manager;
  }

  @Override public void a(Object state) {
    PlayCoreUpdateManager m = manager;
    // Codes 1 and 2 both mean DOWNLOADING; 5, 6 and 10 return to UPDATE_AVAILABLE, which
    // startUpdate accepts again.
    switch (((dub) state).a) {
      case 1:
      case 2:
        m.state.setValue(UpdateState.DOWNLOADING);
        break;
      case 3:
        m.state.setValue(UpdateState.INSTALLING);
        break;
      case 4:
        m.state.setValue(UpdateState.INSTALLED);
        break;
      case 5:
      case 6:
      case 10:
        m.state.setValue(UpdateState.UPDATE_AVAILABLE);
        break;
      case 11:
        m.state.setValue(UpdateState.READY_FOR_INSTALL);
        break;
      // Unlisted codes reset to UNKNOWN, which checkForUpdate does not block.
      default:
        m.state.setValue(UpdateState.UNKNOWN);
    }
  }
}
