/*
 * Declares a flag, off by default, that routes ad requests through a fake local service that
 * succeeds for the first 300 requests, then fails.
 */
package unnamed;

public final class ReplaceAdsWithFake extends FeatureFlag {
    private ReplaceAdsWithFake() {
        super("ReplaceAdsWithFake",
                "Fake ads service",
                "For each ad provider type, all requests for ads will go through fake local service that" +
                        " always succeeds with first 300 requests (if fake ad for the ad format is supported), then always fails.",
                false);
    }
}
