/*
 * Holds what ad fetching needs: context, timer, loader state, preload tracker, stats recorder and
 * one loader per provider. The base store gets the clock and a new usage tracker.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Fetches ads from the loaders of the configured providers and accounts them as an ad store.
 */
final class AdFetcher extends AdStore {
    final Context context;
    final Timer timer;
    final LoaderState loaderState;
    final AdPreloadManager configTracker;
    final StatsRecorder statsRecorder;
    /**
     * Keyed by provider, so each provider has at most one loader.
     */
    final Map<AdProvider2, AdLoader2> loaders;

    AdFetcher(Context context, Timer timer, LoaderState loaderState, Clock clock, AdPreloadManager configTracker,
              StatsRecorder statsRecorder, Map<AdProvider2, AdLoader2> loaders) {
        super(clock, new UsageTracker());
        this.context = context;
        this.timer = timer;
        this.loaderState = loaderState;
        this.configTracker = configTracker;
        this.statsRecorder = statsRecorder;
        this.loaders = loaders;
    }
}
