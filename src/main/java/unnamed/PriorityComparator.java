/*
 * Compares the second wrapper's pricing against the first's, which reverses compareScore's order.
 * refreshPreloads sorts candidates with it before loadAds takes them from the front.
 */
package unnamed;

import java.util.Comparator;

final class PriorityComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        PlacementWrapper w1 = (PlacementWrapper) first;
        PlacementWrapper w2 = (PlacementWrapper) second;
        return w2.getPricing().compareScore(w1.getPricing());
    }
}
