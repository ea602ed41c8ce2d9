/*
 * Placement config for interstitial ads. It fixes the format to INTERSTITIAL, passes the other
 * settings unchanged to PlacementConfig and adds a mutable title.
 */
package unnamed;

import java.util.Set;

public final class InterstitialAd extends PlacementConfig {
    public String title;

    public InterstitialAd(
            String deliveryId, String provider, double cpm, double priority,
            long ttl, String adUnitId, String providerId,
            Set<AdPlacementKey> whitelist, int refreshRatio, int refreshInterval,
            PlacementSettings sdkConfig, String title) {
        super(deliveryId, provider, AdFormat.INTERSTITIAL, cpm, priority, ttl,
                adUnitId, providerId, whitelist, refreshRatio, refreshInterval, sdkConfig);
        this.title = title;
    }
}
