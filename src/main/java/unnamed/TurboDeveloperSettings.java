/*
 * Declares a flag, off by default, that adds extra Turbo options to the Advanced section.
 */
package unnamed;

public final class TurboDeveloperSettings extends FeatureFlag {
    private TurboDeveloperSettings() {
        super("TurboDeveloperSettings",
                "Turbo developer settings",
                "Enables additional Turbo options in the Advanced section",
                false);
    }
}
