/*
 * Keeps the state shared by the first version's ad sources: two caches keyed by source key, one
 * loader factory per SDK provider, timing, stats and id services, and the current and pending fill
 * strategies. start and stop only flip the running flag, and stop also finishes every pending
 * strategy.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the ad requests of the first ads version with the current fill strategy, and holds what
 * ad sources are built from: the loader factory of each SDK provider, the shared services of the
 * sources, and the caches of the sources already built. Strategies that were replaced before they
 * finished wait in the pending list.
 */
final class AdSourceFactory {
    /**
     * The two caches are separate maps, both read and written through getCached and putCached.
     */
    final Map<SourceKey, ConfiguredAdSource> configuredSources = new HashMap<>();
    final Map<SourceKey, AdProvider> sdkSources = new HashMap<>();
    Loaders admobLoaders;
    Loaders baiduLoaders;
    FacebookLoaders facebookLoaders;
    Loaders mobvistaLoaders;
    Loaders myTargetLoaders;
    Loaders yandexLoaders;
    Loaders adxLoaders;
    final Context environment;
    Timer loadScheduler;
    StatsRecorder loadTracker;
    StatsRecorder statsReporter;
    IdProvider idProvider;
    final AdSettings cacheSettings;
    final LazyHolder<AdsState> state;
    final CacheProvider cacheProvider;
    final AdDispatchQueue dispatchQueue;
    final List<FillStrategy> pending = new ArrayList<>();
    FillStrategy strategy;
    boolean running;

    AdSourceFactory(Context context, FillStrategy strategy, LazyHolder<AdsState> state,
                    CacheProvider cacheProvider, AdDispatchQueue dispatchQueue, AdSettings settings) {
        this.environment = context;
        this.strategy = strategy;
        this.state = state;
        this.cacheProvider = cacheProvider;
        this.dispatchQueue = dispatchQueue;
        this.cacheSettings = settings;
    }

    final void start() {
        this.running = true;
    }

    /**
     * Stops requesting; pending strategies are finished and dropped.
     */
    final void stop() {
        this.running = false;
        for (FillStrategy pendingStrategy : this.pending) {
            pendingStrategy.finish();
        }
        // Clearing after finishing means a second stop finds nothing left to finish, so no
        // strategy is finished twice.
        this.pending.clear();
    }

    static <T> T getCached(SourceKey key, Map<SourceKey, T> cache) {
        // A key with no cached source gives null, and a read never changes the cache.
        return cache.get(key);
    }

    static <T> void putCached(SourceKey key, T source, Map<SourceKey, T> cache) {
        // A second put under the same key replaces the earlier source.
        cache.put(key, source);
    }

    /**
     * Makes the loaders of one SDK provider.
     */
    interface Loaders {
        AdLoader2 createLoader(SdkProviderConfig config);
    }

    /**
     * Makes the loaders of the Facebook provider, with a bidder for real-time bidding.
     */
    interface FacebookLoaders extends Loaders {
        /**
         * Overloads the plain loader method with an RTB config and bidder, so a Facebook loader
         * factory can make both kinds of loader.
         */
        AdLoader2 createLoader(FacebookRtbConfig config, FacebookBidder bidder);
    }

    /**
     * Gives the id of the current session.
     */
    interface IdProvider {
        String currentId();
    }
}
