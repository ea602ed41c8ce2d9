/*
 * Immutable event holding the version code before an upgrade, and the version code and name after
 * it.
 */
package unnamed;

public class AppUpgradedEvent {
    public final int previousVersionCode;
    public final int versionCode;
    public final String versionName;

    AppUpgradedEvent(int previousVersionCode, int versionCode, String versionName) {
        this.previousVersionCode = previousVersionCode;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
