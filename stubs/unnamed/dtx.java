// Stand-in for Play Core's app-store update service: the store always answers that no update is available.
package unnamed;

import android.content.Context;

public final class dtx {
  final Context context;

  public dtx(Context context) {
    this.context = context;
  }

  /** The store's answer for this app: no update available, nothing being installed. */
  dts a() {
    return new dts(0, 1, 0);
  }
}
