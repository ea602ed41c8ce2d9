// Stand-in for Play Core's app-store update service: the store answers that no update is available,
// unless a test offers one.
package unnamed;

import android.content.Context;

public final class dtx {
  final Context context;

  public dtx(Context context) {
    this.context = context;
  }

  private static dts offered;

  /** For tests only: the store offers an update to the given version code. */
  public static void offerUpdate(int versionCode) {
    offered = new dts(versionCode, 2, 0);
  }

  /** The store's answer for this app: no update available, nothing being installed. */
  dts a() {
    return offered != null ? offered : new dts(0, 1, 0);
  }
}
