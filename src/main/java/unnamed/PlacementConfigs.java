/*
 * A stateless linear search over the ad space specs.
 */
package unnamed;

import java.util.List;

/**
 * Lookups in the ad space specs of an ad config.
 */
public final class PlacementConfigs {
    private PlacementConfigs() {
    }

    /** The spec of the ad space, or null when the config has none. */
    public static AdSpace find(List<AdSpace> specs, AdPlacementKey key) {
        if (specs != null) {
            for (AdSpace spec : specs) {
                // AdPlacementKey is an enum, so the identity comparison is exact; the first
                // matching spec in list order wins.
                if (spec.type == key) {
                    return spec;
                }
            }
        }
        return null;
    }
}
