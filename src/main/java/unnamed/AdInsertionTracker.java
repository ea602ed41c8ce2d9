/*
 * Couples a feed's item list and its observer with a space config at position 0 and spacing 1.
 */
package unnamed;

import java.util.List;

/**
 * The space config of a feed list whose insertions are reported to its observers: spaces may
 * start at the top and follow one another directly.
 */
final class AdInsertionTracker extends AdSpaceConfig {
    final List<?> items;
    final FeedListObserver observers;

    AdInsertionTracker(List<?> items, FeedListObserver observers, AdPlacementKey placement) {
        super(placement, 0, 1);
        this.items = items;
        this.observers = observers;
    }
}
