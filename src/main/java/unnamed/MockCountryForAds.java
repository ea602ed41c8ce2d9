package unnamed;

/**
 * flag to enable mocking country for ads request
 */
public final class MockCountryForAds extends FeatureFlag {
    /**
     * Off by default; when on, Ads developer settings show a country option.
     */
    private MockCountryForAds() {
        super("MockCountryForAds",
                "Ads: mock country for ad server",
                "Adds an option in Ads advanced developer settings",
                false);
    }
}
