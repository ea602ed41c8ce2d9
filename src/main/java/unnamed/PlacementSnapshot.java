/*
 * Bundles the placements and per-provider settings exactly as they were passed. The rate config is
 * wrapped in a Pacing whose config stays replaceable.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The placements of a config together with their provider settings and global pacing.
 */
public class PlacementSnapshot {
    public final List<PlacementConfig> placements;
    public final Map<AdProvider2, PlacementSettings> settingsByProvider;
    public final Pacing pacing;

    public PlacementSnapshot(List<PlacementConfig> placements,
                             Map<AdProvider2, PlacementSettings> settingsByProvider, RateConfig rateConfig) {
        this.placements = placements;
        this.settingsByProvider = settingsByProvider;
        // Each snapshot gets its own Pacing, so replacing its config affects only this snapshot.
        this.pacing = new Pacing(rateConfig);
    }

    /**
     * The global pacing of loads.
     */
    public static final class Pacing {
        /**
         * Public and not final, so the pacing config can be swapped without rebuilding the
         * snapshot.
         */
        public RateConfig config;

        Pacing(RateConfig config) {
            this.config = config;
        }
    }
}
