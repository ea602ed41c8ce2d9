// Stand-in for Play Core's AppUpdateInfo (in-app updates), under the shrunk name its callers use.
package unnamed;

/**
 * What the app store answers about this app: available version code, update availability
 * (1 none, 2 available) and install status (11 downloaded).
 */
public final class dts {
  public final int a;
  public final int b;
  public final int c;

  dts(int versionCode, int availability, int installStatus) {
    a = versionCode;
    b = availability;
    c = installStatus;
  }

  /** Whether the update may be installed with the immediate flow; only an available one can. */
  public boolean a() {
    // Play Core's check takes an update type and tests that type's intent, but this only tests
    // availability.
    return b == 2;
  }
}
