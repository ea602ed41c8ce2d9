// Stand-in for Play Core's AppUpdateManager implementation: asks the stand-in store, which never has an update.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class dtv implements dtt {
  private final dtx store;

  public dtv(dtx store, Context context) {
    this.store = store;
  }

  @Override public duw a() {
    return new duw(store.a());
  }

  /** No install ever starts, so there is no state change to report. */
  @Override public void a(duc listener) {
  }

  /** Nothing is ever downloaded, so there is nothing to install. */
  @Override public void b() {
  }

  @Override public boolean a(dts info, Activity activity) {
    // This reports true for an available update but launches nothing, whereas Play Core starts the
    // update flow.
    return info.a();
  }
}
