/*
 * Declares a flag, off by default, that forces media links to be available in test builds.
 */
package unnamed;

public final class ForceMediaLinks extends FeatureFlag {
    private ForceMediaLinks() {
        super("ForceMediaLinks",
                "Enable media links availability",
                "Forces media links availability in test builds",
                false);
    }
}
