/*
 * Maps each refresh of the cached update info onto DynamicUpdateManager's state, reading the
 * cache's content rather than the callback argument.
 */
package unnamed;

final class DynamicUpdateListener implements DynamicContentListener {
  private final DynamicUpdateManager manager;

  DynamicUpdateListener(DynamicUpdateManager manager) {
    this.manager = manager;
  }

  @Override public void onContentUpdated(boolean result) {
    UpdateInfo updateInfo = (UpdateInfo) UpdateInfoCache.getInstance().getContent();
    // flag 1 marks an available update
    manager.state.setValue(updateInfo.hasFlag(1)
        ? UpdateState.UPDATE_AVAILABLE
        : UpdateState.UPDATE_NOT_AVAILABLE);
  }
}
