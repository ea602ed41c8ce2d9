package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What ad sources are built from: the loader factory of each SDK provider, the shared services of
 * the sources, and the caches of the sources already built.
 */
final class AdSourceFactory {
    final Map<SourceKey, ConfiguredAdSource> configuredSources = new HashMap<>();
    final Map<SourceKey, AdProvider> sdkSources = new HashMap<>();
    final Loaders admobLoaders;
    final Loaders baiduLoaders;
    final FacebookLoaders facebookLoaders;
    final Loaders mobvistaLoaders;
    final Loaders myTargetLoaders;
    final Loaders yandexLoaders;
    final Loaders adxLoaders;
    final Context environment;
    final Timer loadScheduler;
    final StatsRecorder loadTracker;
    final StatsRecorder statsReporter;
    final IdProvider idProvider;
    final AdSettings cacheSettings;

    AdSourceFactory(Loaders admobLoaders, Loaders baiduLoaders, FacebookLoaders facebookLoaders,
                    Loaders mobvistaLoaders, Loaders myTargetLoaders, Loaders yandexLoaders, Loaders adxLoaders,
                    Context environment, Timer loadScheduler, StatsRecorder loadTracker,
                    StatsRecorder statsReporter, IdProvider idProvider, AdSettings cacheSettings) {
        this.admobLoaders = admobLoaders;
        this.baiduLoaders = baiduLoaders;
        this.facebookLoaders = facebookLoaders;
        this.mobvistaLoaders = mobvistaLoaders;
        this.myTargetLoaders = myTargetLoaders;
        this.yandexLoaders = yandexLoaders;
        this.adxLoaders = adxLoaders;
        this.environment = environment;
        this.loadScheduler = loadScheduler;
        this.loadTracker = loadTracker;
        this.statsReporter = statsReporter;
        this.idProvider = idProvider;
        this.cacheSettings = cacheSettings;
    }

    static <T> T getCached(SourceKey key, Map<SourceKey, T> cache) {
        return cache.get(key);
    }

    static <T> void putCached(SourceKey key, T source, Map<SourceKey, T> cache) {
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
        AdLoader2 createLoader(FacebookRtbConfig config, FacebookBidder bidder);
    }

    /**
     * Gives the id of the current session.
     */
    interface IdProvider {
        String currentId();
    }
}
