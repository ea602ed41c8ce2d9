/*
 * Update manager backed by cached dynamic content. Its state starts as UNKNOWN and is changed only
 * by the listener it registers on UpdateInfoCache, which sets UPDATE_AVAILABLE or
 * UPDATE_NOT_AVAILABLE. Starting an update only opens the store page, so the check, install and
 * immediate-start calls do nothing.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.FragmentActivity;

public final class DynamicUpdateManager implements UpdateManager {

  final MutableLiveData<UpdateState> state;

  public DynamicUpdateManager() {
    state = new MutableLiveData<>();
    state.setValue(UpdateState.UNKNOWN);

    UpdateInfoCache.getInstance().addListener(new DynamicUpdateListener(this));
  }

  @Override public LiveData<UpdateState> getState() {
    return state;
  }

  @Override
  public boolean isUpdateAvailable() {
    return state.getValue() == UpdateState.UPDATE_AVAILABLE;
  }

  @Override public void startUpdate(FragmentActivity activity) {
    // Outside UPDATE_AVAILABLE nothing happens, not even the channel event.
    if (isUpdateAvailable()) {
      EventBus.post(new UpdateChannelEvent(UpdateChannel.DYNAMIC_CONTENT_CHANNEL));
      UpdateInfoHelper.openStore(true);
    }
  }

  @Override public void checkForUpdate() {

  }

  @Override public void completeUpdate() {

  }

  @Override public boolean shouldStartImmediately() {
    return false;
  }

  @Override public void clearStartImmediately() {

  }

  @Override public void onActivityResult(int requestCode, int resultCode) {

  }

  @Override public void openStore() {
    UpdateInfoHelper.openStore(false);
  }
}
