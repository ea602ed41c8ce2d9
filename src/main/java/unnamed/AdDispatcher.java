/*
 * Routes each delivered ad. An expired ad is recorded as expired and marked used. Otherwise each
 * handler in turn may claim it: a claimed ad is reported to the request filter and the stats
 * recorder, while an unclaimed ad is queued and every queue listener is told whether the queue was
 * empty before.
 */
package unnamed;

import java.util.Iterator;

public final class AdDispatcher {
    final ListenerList<AdHandler> handlers = new ListenerList<>();
    private final AdQueue eventBus;
    private final StatsRecorder store;
    private final RequestFilter tracker;

    public AdDispatcher(AdQueue eventBus, StatsRecorder store, RequestFilter tracker) {
        this.eventBus = eventBus;
        this.store = store;
        this.tracker = tracker;
    }

    public final void dispatch(AdItem item, boolean paused) {
        if (item.isExpired()) {
            this.store.recordExpired(item);
            item.markUsed();
        } else {
            // The first handler that claims the ad decides its placement; otherwise it is queued.
            AdPlacementKey placementKey = null;
            // The loop stops at the first non-null key, so handlers after the claiming one never
            // see the ad.
            Iterator<AdHandler> iterator = this.handlers.iterator();
            while (placementKey == null && iterator.hasNext()) {
                placementKey = iterator.next().handle(item);
            }
            if (placementKey == null) {
                AdQueue eventBus = this.eventBus;
                // This is read before the add, so listeners can tell a first ad into an empty
                // queue apart from one added to a queue that already held ads.
                boolean wasEmpty = eventBus.isEmpty();
                eventBus.ads.add(item);
                eventBus.cleaner.schedule(item, paused);
                AdProviderConfig config = item.placement;
                for (AdQueueListener listener : eventBus.listeners) {
                    listener.onStateChanged(wasEmpty);
                }
            } else {
                this.tracker.onAdTaken(item);
                this.store.recordShown(item, paused);
                this.store.recordPlacement(item, placementKey);
            }
        }
    }
}
