/*
 * A queue of ready ads, filled at the back by add and drained from the front by take. size counts
 * every entry, including ones that have already expired.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The loaded ads waiting for a slot, oldest first. Expired ads are dropped when read.
 */
final class SlotStore extends AdSettings {
    private final List<AdItem> ads = new ArrayList<>();

    final void add(AdItem ad) {
        this.ads.add(ad);
    }

    /**
     * Takes the oldest ad that has not expired, or null.
     */
    final AdItem take() {
        Iterator<AdItem> iterator = this.ads.iterator();
        while (iterator.hasNext()) {
            AdItem ad = iterator.next();
            // Each ad is removed before it is checked. An expired ad is therefore gone for good,
            // and an ad that is returned has also left the store.
            iterator.remove();
            if (!ad.isExpired()) {
                return ad;
            }
            // Expired ads are marked used as they are dropped, just as clear does for every ad it
            // drops.
            ad.markUsed();
        }
        return null;
    }

    final int size() {
        return this.ads.size();
    }

    final void clear() {
        for (AdItem ad : this.ads) {
            ad.markUsed();
        }
        this.ads.clear();
    }
}
