/*
 * Declares a flag, on by default, enabling support for the ExampleGb ad provider.
 */
package unnamed;

public final class SupportExampleGbAds extends FeatureFlag {

    private SupportExampleGbAds() {
        super("SupportOperaGbAds",
                "Ad provider ExampleGb",
                "Enables support for ExampleGb ads.",
                true);
    }
}
