/*
 * Keeps one posted clean-up task per queued ad on the main thread handler: schedule posts it for
 * the ad's expiry, and markUsed cancels it and records the ad as shown in its placement.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedules the clean-up of the ads waiting in an ad queue: each queued ad is dropped from the
 * queue when it expires, unless a space takes it first; a taken ad is counted as shown there.
 */
public final class AdQueueCleaner {
    /** The app's ads config, whose subject id the queue's events carry. */
    public final AdsConfig config;
    private final AdQueue queue;
    private final StatsRecorder stats;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AdItem, Runnable> pending = new HashMap<>();

    AdQueueCleaner(AdQueue queue, StatsRecorder stats) {
        this.queue = queue;
        this.stats = stats;
        this.config = stats.config;
    }

    /** Drops the queued ad, and any other expired one, once its expiry time has come. */
    public final void schedule(AdItem ad, boolean paused) {
        Runnable cleanup = () -> {
            pending.remove(ad);
            queue.removeFinished();
        };
        pending.put(ad, cleanup);
        // The delay is the time left until expiry, floored at zero: an ad expiring in 5000 ms is
        // cleaned in 5000 ms, an already expired one at once.
        handler.postDelayed(cleanup, Math.max(0, ad.getExpiryTime() - queue.clock.now()));
    }

    /** The ad left the queue for a space: its clean-up is cancelled and it counts as shown. */
    public final void markUsed(AdItem ad, AdPlacementKey placement) {
        // A null result just skips the cancel, so an ad never scheduled is still counted as shown.
        Runnable cleanup = pending.remove(ad);
        if (cleanup != null) {
            handler.removeCallbacks(cleanup);
        }
        stats.recordShown(ad, false);
        stats.recordPlacement(ad, placement);
    }
}
