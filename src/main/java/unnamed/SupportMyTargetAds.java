/*
 * Declares a flag, on by default, enabling support for the MyTarget ad provider.
 */
package unnamed;

public final class SupportMyTargetAds extends FeatureFlag {

    private SupportMyTargetAds() {
        super("SupportMyTargetAds",
                "Ad provider MyTarget",
                "Enables support for MyTarget ads.",
                true);
    }
}
