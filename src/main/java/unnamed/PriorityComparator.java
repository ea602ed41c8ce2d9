package unnamed;

import java.util.Comparator;

/**
 * Orders wrappers by pricing score, highest first.
 */
final class PriorityComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        PlacementWrapper w1 = (PlacementWrapper) obj1;
        PlacementWrapper w2 = (PlacementWrapper) obj2;
        return w2.getPricing().compareScore(w1.getPricing());
    }
}
