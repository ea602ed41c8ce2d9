package unnamed;

import java.util.List;

/**
 * Lookups in the ad space specs of an ad config.
 */
public final class PlacementConfigs {
    private PlacementConfigs() {
    }

    /** The spec of the ad space, or null when the config has none. */
    public static PlacementSpec find(List<PlacementSpec> specs, AdPlacementKey key) {
        if (specs != null) {
            for (PlacementSpec spec : specs) {
                if (spec.key == key) {
                    return spec;
                }
            }
        }
        return null;
    }
}
