/*
 * Common contract for both update sources: observe state, check, start and complete updates, and
 * forward activity results without knowing which source is used.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.support.v4.app.FragmentActivity;

public interface UpdateManager {

  LiveData<UpdateState> getState();

  boolean isUpdateAvailable();

  void startUpdate(FragmentActivity activity);

  void checkForUpdate();

  void completeUpdate();

  boolean shouldStartImmediately();

  void clearStartImmediately();

  void onActivityResult(int requestCode, int resultCode);

  void openStore();
}
