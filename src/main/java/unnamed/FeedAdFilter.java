/*
 * Builds a slot plan of placement keys for one feed from the ads config. The main feed can get a
 * fixed premium slot plus repeating main-feed slots. The other feed and the video detail feed get
 * only repeating slots. Any other key, or a feed with no matching config, gets an empty plan.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class FeedAdFilter {
    static SlotPlan<AdPlacementKey> filter(List<AdSpace> config, AdPlacementKey key) {
        FeedAdSpace placementConfig = null;
        PremiumAdSpace premium = null;
        if (key == AdPlacementKey.MAIN_FEED) {
            // The casts assume these placements are configured as FeedAdSpace and PremiumAdSpace.
            placementConfig = (FeedAdSpace) PlacementConfigs.find(config, AdPlacementKey.MAIN_FEED);
            premium = (PremiumAdSpace) PlacementConfigs.find(config, AdPlacementKey.PREMIUM);
        } else if (key == AdPlacementKey.OTHER_FEED || key == AdPlacementKey.VIDEO_DETAIL_FEED) {
            placementConfig = (FeedAdSpace) PlacementConfigs.find(config, key);
        }

        SlotPlan<AdPlacementKey> ret;
        if (placementConfig == null && premium == null) {
            ret = SlotPlan.empty();
        } else {
            // For example, a premium config plus a main feed config with first slot position 3 and
            // distance 5 give a fixed PREMIUM entry at 0 and one repeating entry built from 3 and
            // 5.
            List<SlotEntry<AdPlacementKey>> fixedEntries =
                    premium != null ? Collections.singletonList(SlotPlan.fixed(0, AdPlacementKey.PREMIUM))
                            : Collections.<SlotEntry<AdPlacementKey>>emptyList();
            List<SlotEntry<AdPlacementKey>> repeatingEntries = placementConfig != null ?
                    Collections.singletonList(
                            SlotPlan.repeating(placementConfig.firstSlotPosition, placementConfig.distanceBetweenSlots, key))
                    : Collections.<SlotEntry<AdPlacementKey>>emptyList();
            ret = new SlotPlan<>(fixedEntries, repeatingEntries, true, true);
        }
        return ret;
    }
}
