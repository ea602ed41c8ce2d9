/*
 * Hooked in as an ItemObserver: each batch of replaced items is scanned for ads, and removals are
 * ignored.
 */
package unnamed;

import java.util.List;

/**
 * Watches the items of a feed: an ad that is put into the feed is marked used, so no other feed
 * takes it from the slot store.
 */
final class FeedAdTracker implements ItemObserver {
    final SlotStore slotStore;

    FeedAdTracker(SlotStore slotStore) {
        this.slotStore = slotStore;
    }

    @Override
    public void onItemsReplaced(int position, List<?> items) {
        for (Object item : items) {
            // Items that are not AdModel, or whose cachedAd is null, are skipped; an ad removed
            // later stays marked used.
            if (item instanceof AdModel && ((AdModel) item).cachedAd != null) {
                ((AdModel) item).cachedAd.markUsed();
            }
        }
    }

    @Override
    public void onItemsRemoved(int position, int count) {
    }
}
