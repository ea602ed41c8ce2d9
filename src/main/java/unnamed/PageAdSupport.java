/*
 * Declares a flag, on by default, enabling support for ads shown in pages.
 */
package unnamed;

public final class PageAdSupport extends FeatureFlag {
    private PageAdSupport() {
        super("PageAdSupport",
                "Page ad support",
                "Enables support for ad in page.",
                true);
    }
}
