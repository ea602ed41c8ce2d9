/*
 * Scans a feed list for the first run of visible ad items and picks the ad slots on either side of
 * it. Each slot is kept only if its placement is in the given set.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class AdPairFinder {

    // Looks for the ad slots just before and just after the run of visible ads.
    static AdPair findPair(List<? extends ListItem> itemList,
            Set<AdPlacementKey> placement) {
        AdViewModel before = null;
        AdViewModel after = null;
        int n = itemList.size();
        int firstId = -1;
        int lastEmpty = -1;
        int secondId = -1;
        // Non-ad items are skipped. Visible ads extend the run, invisible ads before it update
        // lastEmpty, and the first invisible ad after it ends the scan. For example, with a hidden
        // ad at 2, visible ads at 5 and 8 and a hidden ad at 11, the run is 5 to 8, lastEmpty is
        // 2, and the search for the next slot starts at 9.
        for (int i = 0; i < n; i++) {
            ListItem item = itemList.get(i);
            if (item instanceof AdListItem) {
                if (item.visibility.get() > 0) {
                    if (firstId == -1) {
                        firstId = i;
                        secondId = i;
                    } else {
                        secondId = i;
                    }
                } else {
                    if (firstId != -1) {
                        break;
                    }
                    lastEmpty = i;
                }
            }
        }
        // A list with no visible ad yields a pair of two nulls.
        if (firstId == -1) {
            return new AdPair(null, null, (byte) 0);
        }
        before = getSource(itemList, lastEmpty, placement);
        // The search for the next ad item starts just past the run's last visible ad.
        secondId = CollectionUtils.indexOf(itemList, secondId + 1, AdPairFilter.INSTANCE);
        after = getSource(itemList, secondId, placement);

        return new AdPair(before, after, (byte) 0);
    }

    private static AdViewModel getSource(List<? extends ListItem> itemList,
            int index, Set<AdPlacementKey> placement) {
        AdViewModel source = null;
        // An index of -1, an ad item that is not an AdViewModel, or a placement outside the set
        // each give null.
        if (index != -1 && itemList.get(index) instanceof AdViewModel) {
            source = (AdViewModel) itemList.get(index);
            if (!placement.contains(source.placementKey)) {
                source = null;
            }
        }
        return source;
    }
}
