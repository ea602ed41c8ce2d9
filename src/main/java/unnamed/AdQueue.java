/*
 * Holds fetched ad items in order, and removeFinished drops the expired ones. Each expired ad is
 * discarded from the store and marked used before removal, and queue listeners then get a single
 * onUpdated. The cleaner, built with this queue, schedules that clean-up.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdQueue {
    @NonNull
    public final AdStore store;
    @NonNull
    public final Clock clock;
    @NonNull
    public final List<AdItem> ads;
    @NonNull
    public final ListenerList<AdQueueListener> listeners;
    /** Schedules the clean-up of the queued ads. */
    @NonNull
    public final AdQueueCleaner cleaner;

    public AdQueue(@NonNull final Clock clock2, @NonNull final StatsRecorder adStore) {
        this.ads = new ArrayList<>();
        this.listeners = new ListenerList<>();
        this.clock = clock2;
        this.store = adStore;
        this.cleaner = new AdQueueCleaner(this, adStore);
    }

    public final void removeFinished() {
        boolean b = false;
        // Removal goes through the iterator so the list can shrink while it is being walked.
        final Iterator<AdItem> iterator = this.ads.iterator();
        while (iterator.hasNext()) {
            final AdItem ad = iterator.next();
            if (ad.isExpired()) {
                this.store.discard(ad);
                ad.markUsed();
                iterator.remove();
                b = true;
            }
        }
        // Listeners are told once per pass, and only if at least one ad was removed.
        if (b) {
            this.notifyListeners();
        }
    }

    public final void addListener(@NonNull final AdQueueListener adQueueListener) {
        this.listeners.add(adQueueListener);
    }

    public final boolean isEmpty() {
        return this.ads.isEmpty();
    }

    public final void notifyListeners() {
        for (final AdQueueListener listener : this.listeners) {
            listener.onUpdated();
        }
    }
}
