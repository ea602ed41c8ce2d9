/*
 * Declares a flag, on by default, that shows a reminder about open private tabs.
 */
package unnamed;

public final class PrivateTabsNotification extends FeatureFlag {
    private PrivateTabsNotification() {
        super("PrivateTabsNotification",
                "Enable private tabs notification",
                "Shows reminder about opened private tabs.",
                true);
    }
}
