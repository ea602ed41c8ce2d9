/*
 * Declares a flag, on by default, enabling support for the Baidu ad provider.
 */
package unnamed;

public final class SupportBaiduAds extends FeatureFlag {

    private SupportBaiduAds() {
        super("SupportBaiduAds",
                "Ad provider Baidu",
                "Enables support for Baidu ads.",
                true);
    }
}
