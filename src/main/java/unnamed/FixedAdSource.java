/*
 * Builds a slot plan once, at construction, that repeats a single ad source at the positions the
 * feed config gives for one key. If the config is not loaded yet or has no entry for the key, the
 * plan is empty and stays empty, because nothing here rebuilds it.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import java.util.Collections;
import java.util.List;

final class FixedAdSource implements AdSourceProvider {
    private SlotPlan<AdSource> sources;

    FixedAdSource(AdConfigManager configManager,
            AdSource source, AdPlacementKey key) {
        SlotPlan<AdSource> sources;
        AdsConfig config = configManager.config;
        if (config != null) {
            // The cast assumes the placement is configured as a FeedAdSpace.
            FeedAdSpace placementConfig = (FeedAdSpace) PlacementConfigs.find(config.spaces, key);
            if (placementConfig != null) {
                List<SlotEntry<AdSource>> entries = Collections.singletonList(
                        SlotPlan.repeating(placementConfig.firstSlotPosition, placementConfig.distanceBetweenSlots, source));
                sources = new SlotPlan<>(Collections.<SlotEntry<AdSource>>emptyList(), entries, true, true);
            } else {
                sources = SlotPlan.empty();
            }
        } else {
            sources = SlotPlan.empty();
        }
        this.sources = sources;
    }

    @Override
    public final SlotPlan<AdSource> getSources() {
        return this.sources;
    }
}
