// Stand-in for Play Core's AppUpdateManager (in-app updates), under the shrunk name its callers use.
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

public interface dtt {
  /** Asks the store for this app's update info. */
  duw a();

  /** Registers a listener for install state changes. */
  void a(duc listener);

  /** Completes a downloaded update. */
  void b();

  /** Starts the update flow; false when there is nothing to update. */
  boolean a(dts info, Activity activity) throws IntentSender.SendIntentException;
}
