/*
 * Declares a flag, off by default, for disabling the database storage API on devices before
 * Lollipop.
 */
package unnamed;

public final class DisableDatabaseStoragePreLollipop extends FeatureFlag {
    private DisableDatabaseStoragePreLollipop() {
    super("DisableDatabaseStoragePreLollipop",
            "Disable database storage API on pre Lollipop devices",
            "Security issue, disabling may cause some websites malfunction",
            false);
  }
}
