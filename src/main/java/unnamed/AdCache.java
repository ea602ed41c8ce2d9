/*
 * Keeps one AdProvider per request or per provider group, held only through weak references so
 * that a provider nothing else uses can be collected. getOrCreate builds a RequestAdProvider whose
 * adapter later asks loaderFactory for a provider group. The answer comes back through
 * ResponseCallbackAdapter into getOrCreateGroup, which turns each provider config into a
 * ConfiguredAdSource through the factory's caches and wraps them in a parallel or sequential
 * provider. get2 and put ignore CacheKey.EMPTY. get2 drops a dead entry only for the key it looks
 * up, while purgeCleared sweeps all of them.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdCache {
    /**
     * Maps each key to a weakly held provider. A value may point to a collected provider until
     * get2 or purgeCleared removes it.
     */
    private final Map<CacheKey, WeakReference<AdProvider>> entries = new HashMap<>();
    private final AdSourceFactory factory;
    private final AdSettings config;
    /**
     * RequestCallbackAdapter reads this at request time rather than copying it, so a later
     * assignment also takes effect for providers that are already cached.
     */
    AdRequester loaderFactory;
    final RequestResolver resolver;
    /**
     * The loaded ads of this cache's placements, in the order they were placed; a replacement
     * takes the place of the ad it replaces.
     */
    final List<LoadedAd> ads = new ArrayList<>();
    /** Told of every replacement in {@link #ads}, or null. */
    AdReplaceListener replaceListener;

    AdCache(AdSettings config, AdSourceFactory factory, RequestResolver resolver, AdRequester loaderFactory) {
        this.factory = factory;
        this.config = config;
        this.resolver = resolver;
        this.loaderFactory = loaderFactory;
    }

    /**
     * Returns null when the key is EMPTY, when the key is absent, or when its provider has been
     * collected.
     */
    final AdProvider get2(CacheKey key) {
        AdProvider output = null;
        if (key != CacheKey.EMPTY) {
            WeakReference<AdProvider> ref = this.entries.get(key);
            if (ref != null) {
                output = ref.get();
                // A cleared reference means the provider was collected, so the dead entry is
                // removed as a side effect of the lookup.
                if (output == null) {
                    entries.remove(key);
                }
            }
        }
        return output;
    }

    /**
     * The key uses only the request's class, category, language and country, so requests that
     * agree on those share one provider. options take effect only when a provider is created; on a
     * hit, the cached provider keeps the options it was built with.
     */
    final AdProvider getOrCreate(AdRequest request, AdRequestOptions options) {
        CacheKey key = new CacheKey(request, (byte) 0);
        AdProvider source = get2(key);
        if (source == null) {
            // sourceId and placementId are null here, so requests made through this adapter carry
            // no source or placement id.
            RequestCallbackAdapter adapter =
                    new RequestCallbackAdapter(this, request, null, null);
            source = new RequestAdProvider(request, resolver, adapter, options);
            // put keeps only a weak reference, so the caller must keep source reachable or a later
            // call will build a new one.
            this.put(key, source);
        }
        return source;
    }

    /**
     * The key is a digest of the provider keys in list order plus the parallel flag. Groups that
     * list the same providers in the same order with the same mode therefore share one provider.
     */
    final AdProvider getOrCreateGroup(ProviderGroupConfig config) {
        CacheKey key = new CacheKey(config, (byte) 0);
        AdProvider source = get2(key);
        if (source == null) {
            // Configs that throw ConfigException are skipped, so the list can end up shorter than
            // config.providers, or even empty.
            List<AdProvider> sources = new ArrayList<>(config.providers.size());
            for (AdProviderConfig providerConfig : config.providers) {
                try {
                    AdSourceFactory factory = this.factory;
                    SourceKey sourceKey = new SourceKey(providerConfig, (byte) 0);
                    // First cache level: a ConfiguredAdSource for this exact provider config. On a
                    // hit, all the building below is skipped.
                    ConfiguredAdSource configured = AdSourceFactory.getCached(sourceKey, factory.configuredSources);
                    if (configured == null) {
                        AdProvider adSource;
                        if (providerConfig instanceof SdkProviderConfig) {
                            SdkProviderConfig sdkConfig = (SdkProviderConfig) providerConfig;
                            switch (sdkConfig.provider) {
                                case ADMOB:
                                case BAIDU:
                                case FACEBOOK:
                                case FACEBOOK_RTB:
                                case GB_ONLINE:
                                case MOBVISTA:
                                case MYTARGET:
                                case YANDEX:
                                case ADX: {
                                    SourceKey sdkKey = new SourceKey(sdkConfig, (byte) 0);
                                    // Second cache level: the SDK-backed source for this config,
                                    // which is reused whenever the configured wrapper has to be
                                    // rebuilt.
                                    adSource = AdSourceFactory.getCached(sdkKey, factory.sdkSources);
                                    if (adSource == null) {
                                        AdProvider2 type = sdkConfig.provider;
                                        AdLoader2 loader;
                                        switch (type) {
                                            case ADMOB:
                                                loader = factory.admobLoaders.createLoader(sdkConfig);
                                                break;
                                            case BAIDU:
                                                loader = factory.baiduLoaders.createLoader(sdkConfig);
                                                break;
                                            case FACEBOOK:
                                                loader = factory.facebookLoaders.createLoader(sdkConfig);
                                                break;
                                            case FACEBOOK_RTB: {
                                                FacebookRtbConfig rtbConfig = (FacebookRtbConfig) sdkConfig;
                                                loader = factory.facebookLoaders.createLoader(rtbConfig,
                                                        new FacebookBidder(rtbConfig));
                                                break;
                                            }
                                            case GB_ONLINE: {
                                                GbOnlineConfig gbConfig = (GbOnlineConfig) sdkConfig;
                                                // This type builds its loader directly instead of
                                                // going through one of the factory's loader fields.
                                                loader = new GbOnlineLoader(gbConfig, (byte) 0);
                                                break;
                                            }
                                            case MOBVISTA:
                                                loader = factory.mobvistaLoaders.createLoader(sdkConfig);
                                                break;
                                            case MYTARGET:
                                                loader = factory.myTargetLoaders.createLoader(sdkConfig);
                                                break;
                                            case YANDEX:
                                                loader = factory.yandexLoaders.createLoader(sdkConfig);
                                                break;
                                            case ADX:
                                                loader = factory.adxLoaders.createLoader(sdkConfig);
                                                break;
                                            // Every type the outer switch lets through has its own
                                            // case here, so this branch only satisfies definite
                                            // assignment. A null from any createLoader call ends
                                            // at the ConfigException below.
                                            default:
                                                loader = null;
                                                break;
                                        }
                                        // A null loader aborts only this provider config, because
                                        // the catch below reports it and moves on to the next
                                        // config.
                                        if (loader == null) {
                                            throw new ConfigException(
                                                    "Failed to create AdvertisementLoader for type " + type.source);
                                        }
                                        String typeName = type.source;
                                        SdkAdSource sdkSource = new SdkAdSource(typeName, factory.environment, loader,
                                                factory.loadScheduler, factory.loadTracker, sdkConfig,
                                                factory.statsReporter);
                                        adSource = sdkSource;
                                        // Only the three types in this inline list get
                                        // serialLoading set on their source; other SDK types leave
                                        // it untouched here.
                                        if (Arrays.asList(new AdProvider2[]{AdProvider2.FACEBOOK,
                                                AdProvider2.FACEBOOK_RTB, AdProvider2.BAIDU}).contains(type)) {
                                            sdkSource.serialLoading = true;
                                        }
                                        AdSourceFactory.putCached(sdkKey, adSource, factory.sdkSources);
                                    }
                                    break;
                                }
                                default:
                                    // Provider types outside the case list are rejected. The catch
                                    // reports the error and the group is built without this entry.
                                    throw new ConfigException("unknown provider sdk source");
                            }
                        } else {
                            // A config that is neither an SDK config nor an internal config is
                            // rejected in the same way.
                            if (!(providerConfig instanceof InternalProviderConfig)) {
                                throw new ConfigException("unknown ad provider config");
                            }
                            InternalProviderConfig internalConfig = (InternalProviderConfig) providerConfig;
                            // The internal key is fixed, so every internal config shares one
                            // cached InternalAdSource. That source is built from the first config
                            // seen, or from the config current when the cached source stops being
                            // usable.
                            SourceKey internalKey = new SourceKey((byte) 0);
                            adSource = AdSourceFactory.getCached(internalKey, factory.sdkSources);
                            // A cached source that is no longer usable is replaced, and the new
                            // one takes the id that idProvider reports at this moment.
                            if (adSource == null || !adSource.isUsable()) {
                                InternalAdSource internalSource = new InternalAdSource(factory.environment,
                                        internalConfig, factory.idProvider.currentId(), factory.statsReporter);
                                AdSourceFactory.putCached(internalKey, internalSource, factory.sdkSources);
                                adSource = internalSource;
                            }
                        }
                        // Each wrapper pairs a possibly shared source with its own config and the
                        // factory's cache settings, and is cached per config.
                        configured = new ConfiguredAdSource(adSource, providerConfig, factory.cacheSettings);
                        AdSourceFactory.putCached(sourceKey, configured, factory.configuredSources);
                    }
                    sources.add(configured);
                } catch (ConfigException configException) {
                    // A bad config is reported and skipped instead of failing the whole group.
                    ErrorReporter.report(configException, 1);
                }
            }
            // The same parallel flag is part of the key, so parallel and sequential groups over
            // the same providers are cached apart.
            if (config.parallel) {
                source = new ParallelAdProvider(sources, this.config);
            } else {
                source = new SequentialAdProvider(sources, this.config);
            }
            this.put(key, source);
        }
        return source;
    }

    /**
     * The loaded ad that the item gives the unit's placement in place of an earlier one, or null
     * when the item can't be shown any more (it expired or was used).
     */
    final LoadedAd findReplacement(AdItem slot, String unitId, PlacementConfig placement) {
        // Only the used flag and the expiry are checked. Each successful call builds a new
        // LoadedAd, and nothing is added to ads here.
        if (slot.used || slot.isExpired()) {
            return null;
        }
        return new LoadedAd(placement, unitId);
    }

    /**
     * Drops every cached provider. Providers already handed out keep working, but the next lookup
     * builds new ones.
     */
    public final void clear() {
        this.entries.clear();
    }

    final void put(CacheKey key, AdProvider source) {
        // EMPTY is never stored, which matches get2 always missing for it.
        if (key != CacheKey.EMPTY) {
            this.entries.put(key, new WeakReference<>(source));
        }
    }

    /**
     * Removes every entry whose provider has been collected, including keys that get2 has not
     * looked up since.
     */
    public final void purgeCleared() {
        // Removing through the iterator lets entries leave the map during the loop without a
        // ConcurrentModificationException.
        Iterator<WeakReference<AdProvider>> iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }
}
