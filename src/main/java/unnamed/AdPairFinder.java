package unnamed;

import java.util.List;
import java.util.Set;

public final class AdPairFinder {

    // Looks for the ad slots just before and just after the run of visible ads.
    static AdPair findPair(List<? extends ListItem> itemList,
            Set<AdPlacementKey> placement) {
        AdViewModel s0 = null;
        AdViewModel s1 = null;
        int n = itemList.size();
        int firstsId = -1;
        int lastEmpty = -1;
        int secondId = -1;
        for (int i = 0; i < n; i++) {
            ListItem item = itemList.get(i);
            if (item instanceof AdListItem) {
                if (item.visibility.get() > 0) {
                    if (firstsId == -1) {
                        firstsId = i;
                        secondId = i;
                    } else {
                        secondId = i;
                    }
                } else {
                    // Stops at the first invisible ad after the visible run; only earlier
                    // invisible ads count as the previous slot.
                    if (firstsId != -1) {
                        break;
                    }
                    lastEmpty = i;
                }
            }
        }
        if (firstsId == -1) {
            return new AdPair(null, null, (byte) 0);
        }
        s0 = getSource(itemList, lastEmpty, placement);
        // The next ad item after the last visible one, or -1 if none.
        secondId = CollectionUtils.indexOf(itemList, secondId + 1, AdPairFilter.INSTANCE);
        s1 = getSource(itemList, secondId, placement);

        return new AdPair(s0, s1, (byte) 0);
    }

    private static AdViewModel getSource(List<? extends ListItem> itemList,
            int index, Set<AdPlacementKey> placement) {
        AdViewModel s = null;
        if (index != -1 && itemList.get(index) instanceof AdViewModel) {
            s = (AdViewModel) itemList.get(index);
            // A slot outside the allowed placements is treated as missing.
            if (!placement.contains(s.placementKey)) {
                s = null;
            }
        }
        return s;
    }
}
