/*
 * Takes one cached ad for a placement: it advances the config manager's cycle counter, refreshes a
 * stale config, purges finished ads from the queue, lets the selector choose among ads matching
 * the placement's zone, then removes and reports the chosen ad.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

public final class AdLoader
{
    private final AdQueue adCache;
    private final AdConfigManager configManager;
    private final AdStats tracker;
    private final AdSelector selector;

    AdLoader(final AdQueue adCache, final AdConfigManager configManager, final AdStats tracker, final AdSelector selector) {
        this.adCache = adCache;
        this.configManager = configManager;
        this.tracker = tracker;
        this.selector = selector;
    }

    final AdItem loadAd(final AdPlacementKey adPlacementKey) {
        final AdConfigManager configManager = this.configManager;
        ++configManager.cycle;
        configManager.refreshIfStale();
        final AdQueue adCache = this.adCache;
        final AdSelector selector = this.selector;
        adCache.removeFinished();
        // If no cached ad matches, or the selector picks none, null is returned and neither the
        // queue nor the tracker changes.
        final AdItem adItem = selector.select(CollectionHelper.find(adCache.ads, new ZoneFilter(adPlacementKey)));
        if (adItem != null) {
            // The ad leaves the queue before it is marked used and listeners are notified, so
            // listeners see a queue without it.
            adCache.ads.remove(adItem);
            adCache.cleaner.markUsed(adItem, adPlacementKey);
            adCache.notifyListeners();
        }
        if (adItem != null) {
            this.tracker.onAdTaken(adItem);
        }
        return adItem;
    }
}
