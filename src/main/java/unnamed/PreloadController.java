/*
 * Decides which ad placements to request ahead of time and starts their loads. It works within
 * per-key limits from the requisitor, a cap on concurrent requests and per-provider caps. Listener
 * callbacks and timers all lead into refreshPreloads. It counts queued and in-flight requests per
 * key and expires pending ads that fit no open key. It then either turns recyclable inventory
 * placements into pending ads asynchronously, or ranks candidates and passes them to loadAds.
 * loadAds adds a placement to loadedAds for each request it starts, and LoadResultTask removes it
 * afterwards. While loadTimer is non-null, refreshPreloads does nothing. scheduleNextRefresh keeps
 * at most one delayed refresh armed.
 */
package unnamed;

import com.opera.android.ads.preloading.AdPreloadRequisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PreloadController implements CacheListener, AdQueueListener, Refreshable, InventoryListener,
        SearchEngineObserver {

    private final AdPreloadRequisitor requisitor;
    private final AdDispatcher fillCallback;
    private final AdQueue placementPool;
    private final LoaderFactories loaderFactory;
    private final AdStore adStore;
    public final AdPreloadManager inventory;
    private final StatsRecorder statsRecorder;
    final Timer executor;

    private final Clock clock;
    private final RequestFilter requestFilter;

    /**
     * Upper bound on loadedAds.size(). Raising it through onConfigChanged triggers an immediate
     * refresh.
     */
    private int maxConcurrent;
    /**
     * Passed to CachedAdMapper when recyclable placements are mapped into pending ads.
     */
    private long cacheWindow;
    /**
     * A provider's width is how many requests it may have in flight. Providers missing from this
     * map default to 1 in selectAdsToLoad.
     */
    private Map<AdProvider2, PlacementSettings> placementCaps;

    /**
     * While false, refreshPreloads does nothing. AdRequestLoader also reads it as the
     * notifyOnFailure flag for LoadResultTask.
     */
    boolean enabled;
    /**
     * The single pending delayed refresh. It is cancelled before being replaced, and also when
     * loadAds hands the rest of its work to ReloadTask.
     */
    private ScheduledTask scheduledRefresh;
    private final Runnable refreshTask = this::refreshPreloads;
    /**
     * Placements whose requests are in flight. They count against maxConcurrent, per-key limits
     * and provider budgets.
     */
    public final List<PlacementConfig> loadedAds = new ArrayList<>();
    private final Comparator<PlacementWrapper> priorityComparator = new PriorityComparator();
    ScheduledTask loadTimer;

    /**
     * Ads produced from recyclable placements. Each is consumed when loadAds starts it, or expired
     * once it targets no key that is still open.
     */
    public List<LoadedAd> pendingAds = new ArrayList<>();

    public PreloadController(AdPreloadRequisitor requisitor, AdDispatcher fillCallback,
                             AdQueue placementPool, LoaderFactories loaderFactory, AdStore adStore,
                             AdPreloadManager inventory, AdsConfig config, StatsRecorder statsRecorder,
                             Timer executor, Clock clock, RequestFilter requestFilter,
                             boolean enabled) {
        this.requisitor = requisitor;
        this.fillCallback = fillCallback;
        this.placementPool = placementPool;
        this.loaderFactory = loaderFactory;
        this.adStore = adStore;
        this.inventory = inventory;
        this.statsRecorder = statsRecorder;
        this.executor = executor;
        this.clock = clock;
        this.requestFilter = requestFilter;
        this.enabled = enabled;

        maxConcurrent = config.preloading.limits.maxConcurrentRequests;
        cacheWindow = config.preloading.limits.cacheWindowMs;
        placementCaps = config.providerSettings;
    }

    /**
     * Selects the pending ads that target none of the given keys. Each is recorded as unused
     * (false) with the first pricing component and then expired. The ads stay in pendingAds; the
     * caller removes them.
     */
    private static List<LoadedAd> removeExpiredAds(AdStore store, List<LoadedAd> pendingAds,
                                                   List<AdPlacementKey> consumedPlacements) {
        List<LoadedAd> removedAds = CollectionUtils.filter(pendingAds, new ExcludeExpiredFilter(consumedPlacements));
        for (LoadedAd ad : removedAds) {
            store.usageTracker.record(ad.placement, ad.getPricing().first, false);
            ad.expire();
        }
        return removedAds;
    }

    /**
     * Example: provider P has width 2 and one P request in flight, which leaves a budget of 1.
     * From candidates [P1, P2, Q1], with no cap for Q and nothing of Q in flight, the result is
     * [P1, Q1]. When more requests are in flight than the cap allows, the budget goes negative and
     * admits nothing.
     */
    private static List<PlacementWrapper> selectAdsToLoad(
            List<PlacementWrapper> recyclablePlacements, Map<AdProvider2, PlacementSettings> caps,
            List<PlacementConfig> loadedAds) {
        // Find the number of ad placements we have that can still be loaded for each given ad
        // provider.
        Map<AdProvider2, Integer> loadablePerProvider = new EnumMap<>(AdProvider2.class);
        for (AdProvider2 provider : AdProvider2.values()) {
            PlacementSettings settings = caps.get(provider);
            if (settings != null) {
                loadablePerProvider.put(provider, settings.width);
            } else {
                loadablePerProvider.put(provider, 1);
            }
        }
        for (PlacementConfig placementConfig : loadedAds) {
            AdProvider2 provider = placementConfig.provider;
            // The get never returns null here, because the first loop filled an entry for every
            // AdProvider2 value.
            loadablePerProvider.put(provider, loadablePerProvider.get(provider) - 1);
        }

        List<PlacementWrapper> eligiblePlacements = new ArrayList<>();
        for (PlacementWrapper wrapper : recyclablePlacements) {
            AdProvider2 provider = wrapper.placement.provider;
            if (loadablePerProvider.get(provider) > 0) {
                eligiblePlacements.add(wrapper);
                loadablePerProvider.put(provider, loadablePerProvider.get(provider) - 1);
            }
        }

        return eligiblePlacements;
    }

    /**
     * Takes placements from the front of the list, which is consumed as it goes, while under
     * maxConcurrent and while some key has room. A loaded placement takes one slot from each of
     * its targeted keys that has room, and limits is updated in place. For example, with A:1 and
     * B:0, a placement targeting A and B uses A's slot and loads. A following placement that
     * targets only A is then skipped.
     */
    private void loadAds(List<PlacementWrapper> placements, Map<AdPlacementKey, Integer> limits) {
        long start = clock.now();
        boolean allAtLimit;
        while (loadedAds.size() < maxConcurrent && placements.size() > 0) {
            allAtLimit = true;
            // The loop returns when every remaining count is exactly zero. An empty limits map
            // also returns at once.
            for (int remainingSlots : limits.values()) {
                if (remainingSlots != 0) {
                    allAtLimit = false;
                    break;
                }
            }
            if (allAtLimit) {
                return;
            }

            PlacementWrapper ad = placements.remove(0);
            PlacementConfig placement = ad.placement;

            boolean willLoad = false;
            Set<AdPlacementKey> placementKeys = placement.targetedSpaces;
            PlacementUtils.ensureKeys(limits, placementKeys);
            for (AdPlacementKey key : placementKeys) {
                int remainingSlots = limits.get(key);
                if (remainingSlots > 0) {
                    willLoad = true;
                    limits.put(key, remainingSlots - 1);
                }
            }

            // Placements with no room left on any of their keys are dropped for this call without
            // starting a request.
            if (!willLoad) {
                continue;
            }

            loadedAds.add(placement);
            // The AdRequestLoader constructor counts the request and starts its timeout right
            // here, even if no loader gets created below.
            AdLoadCallback callback = new AdRequestLoader(executor, clock,
                    this, fillCallback, statsRecorder, placement, requestFilter);

            // A wrapper that came from pendingAds is recorded as used (true) and consumed; the
            // matching expiry path is removeExpiredAds.
            if (pendingAds.remove(ad)) {
                LoadedAd loadedAd = (LoadedAd) ad;
                adStore.usageTracker.record(loadedAd.placement, loadedAd.getPricing().first, true);
                loadedAd.consume();
            }

            AdLoader2 adLoader = null;

            // A provider with no case here leaves adLoader null.
            switch (ad.placement.provider) {
                case ADX:
                    adLoader = loaderFactory.googleTagFactory.create(ad.placement);
                    break;
                case ADMOB:
                    adLoader = loaderFactory.admobFactory.createLoader(new LoadOptions(ad.placement.format, ad.placement.unitId));
                    break;
                case FACEBOOK:
                    // For this provider, a BiddedPlacement wrapper passes its bid and bid response
                    // to createWithBid. Any other wrapper uses plain create.
                    if (ad instanceof BiddedPlacement) {
                        BiddedPlacement bidded = (BiddedPlacement) ad;
                        adLoader = loaderFactory.facebookFactory
                                .createWithBid(ad.placement, new BiddingParams(bidded.bid, bidded.bidResponse));
                    } else {
                        adLoader = loaderFactory.facebookFactory.create(ad.placement);
                    }
                    break;
                case MOBVISTA:
                    adLoader = loaderFactory.mobvistaFactory.createNativePresenter(new AdRequest(ad.placement.placementId,
                            ad.placement.placementKey, ad.placement.format, null, null, null, null));
                    break;
                case MYTARGET:
                    adLoader = loaderFactory.myTargetFactory.create(ad.placement);
                    break;
                case BAIDU:
                    adLoader = loaderFactory.baiduFactory.create(ad.placement);
                    break;
                case YANDEX:
                    adLoader = loaderFactory.yandexFactory.create(ad.placement);
                    break;
                case GOOGLE_TAG:
                    adLoader = new OperaGoogleTagLoader((InterstitialAd) ad.placement);
                    break;
                case GB_ONLINE:
                    adLoader = new ImmediateAdLoader(ad.placement, (byte) 0);
                    break;
            }

            if (adLoader != null) {
                adLoader.load(callback);
            } else {
                // Without a loader, the request still ends through finishRequest as ERROR, so its
                // counters and its LoadResultTask follow the normal path.
                callback.onAdError(false, "Failed to create AdvertisementLoader for type " + ad.placement.provider.source, false);
            }

            // This check runs after each started request. Once the clock shows more than 8 since
            // the call began, the remaining placements are left, and ReloadTask recomputes
            // everything from scratch. The scheduled refresh is cancelled because ReloadTask
            // reschedules one.
            if (clock.now() - start > 8) {
                if (scheduledRefresh != null) {
                    scheduledRefresh.cancel();
                }

                // Loading is taking too long; continue in a separately posted task.
                executor.post(new ReloadTask(this));
                return;
            }
        }
    }

    /**
     * Returns false when keys is empty.
     */
    static boolean containsAnyPlacementKey(PlacementConfig placement, List<AdPlacementKey> keys) {
        return CollectionUtils.any(keys, (Filter<AdPlacementKey>) placement.targetedSpaces::contains);
    }

    @Override
    public final void onChanged() {
        refreshPreloads();
        scheduleNextRefresh();
    }

    /**
     * The new cacheWindow and caps take effect on the next refresh. Only a higher concurrency cap
     * triggers a refresh right away.
     */
    @Override
    public final void onConfigChanged(AdsConfig config) {
        int prevMax = maxConcurrent;
        maxConcurrent = config.preloading.limits.maxConcurrentRequests;
        cacheWindow = config.preloading.limits.cacheWindowMs;
        placementCaps = config.providerSettings;
        if (maxConcurrent > prevMax) {
            refreshPreloads();
        }
    }

    @Override
    public final void onSearchEngineChanged(SearchEngine searchEngine) {
        // Turning ads off only stops future refreshes; requests already in flight carry on.
        enabled = searchEngine.allowsAds();
        if (enabled) {
            refreshPreloads();
        }
    }

    @Override
    public final void onStateChanged(boolean blocking) {
    }

    @Override
    public final void onUpdated() {
        refreshPreloads();
    }

    @Override
    public final void refresh() {
        refreshPreloads();
    }

    /**
     * Returns at once while disabled, or while loadTimer is set during the asynchronous mapping of
     * recyclable placements.
     */
    public final void refreshPreloads() {
        if (enabled && loadTimer == null) {
            // Determine how many more placement keys can be loaded
            Map<AdPlacementKey, Integer> limits =
                    requisitor.started ? requisitor.limits : Collections.emptyMap();
            Map<AdPlacementKey, Integer> allocations = PlacementUtils.newCounts();

            // Count the keys of ads that are already queued
            for (Object queued : CollectionUtils.filter(placementPool.ads, QueuedAdFilter.INSTANCE)) {
                for (AdPlacementKey adPlacementKey : ((PlacementConfig) ((AdItem) queued).placement).targetedSpaces) {
                    allocations.put(adPlacementKey, allocations.get(adPlacementKey) + 1);
                }
            }

            // In-flight placements also count against each key they target.
            for (PlacementConfig loadedAd : loadedAds) {
                Set<AdPlacementKey> placementKeys = loadedAd.targetedSpaces;
                PlacementUtils.ensureKeys(allocations, placementKeys);
                for (AdPlacementKey adPlacementKey : placementKeys) {
                    allocations.put(adPlacementKey, allocations.get(adPlacementKey) + 1);
                }
            }

            Map<AdPlacementKey, Integer> remainingCaps = new EnumMap<>(AdPlacementKey.class);
            for (AdPlacementKey type : limits.keySet()) {
                // The remaining cap is the limit minus queued and in-flight uses, floored at zero.
                // A limit of 3 with one queued and one in flight leaves 1, and a limit of 2 with 3
                // in use leaves 0, not -1. Keys absent from limits get no entry at all.
                int consumed = allocations.get(type) != null ? allocations.get(type) : 0;
                remainingCaps.put(type, Math.max(0, limits.get(type) - consumed));
            }

            List<AdPlacementKey> remaining = PlacementUtils.toKeyList(remainingCaps);

            // Clean up old ad placements
            List<LoadedAd> expiredAds = removeExpiredAds(adStore, pendingAds, remaining);
            pendingAds.removeAll(expiredAds);

            // Find all ads in the inventory that can be loaded into open slots
            List<PlacementConfig> recyclablePlacements =
                    CollectionUtils.filter(this.inventory.getRecyclablePlacements(),
                            new InPlacementFilter(remaining));
            // Skip placements that are already pending or being loaded.
            recyclablePlacements =
                    CollectionUtils.filter(recyclablePlacements, new AvailablePlacementFilter(this));

            // Recycling comes first: if any recyclable placement exists, no new request starts in
            // this call. RefillConsumer later adds the mapped ads to pendingAds and refreshes, and
            // loadAds may start them then.
            if (!recyclablePlacements.isEmpty()) {
                // Turn the recyclable placements into pending ads, delivered on the executor.
                AdStore store = adStore;
                long cacheWindow = this.cacheWindow;
                long now = store.clock.now();
                EventStream placementStream = EventStream.fromList(recyclablePlacements);
                CachedAdMapper mapper = new CachedAdMapper(store, cacheWindow, now);
                Checks.requireNonNull(mapper, "mapper is null");
                EventStream mappedStream = AssemblyHooks.onStream(new MappedStream(placementStream, mapper));
                ArgChecks.requirePositive(16, "capacityHint");
                // On subscription, TimerStoreConsumer stores the handle in loadTimer, which keeps
                // further refreshes idle until RefillConsumer clears it. The list is delivered on
                // the executor.
                SingleResult listResult = AssemblyHooks.onSingle(new StreamToList(mappedStream))
                        .deliverOn(executor)
                        .onSubscribe(new TimerStoreConsumer(this));
                RefillConsumer refillConsumer = new RefillConsumer(this);
                Checks.requireNonNull(refillConsumer, "onSuccess is null");
                AssemblyHooks.onSingle(new OnSuccessSingle(listResult, refillConsumer)).start();
            } else if (!remaining.isEmpty() && loadedAds.size() < maxConcurrent) {
                // Determine the types of new ads to load
                List<AdProvider2> loadedTypes = CollectionUtils.map(loadedAds, PlacementTypeMapper.TYPE_MAPPER);
                List<AdPlacementKey> openSlots = PlacementUtils.toKeyList(remainingCaps);
                List<PlacementWrapper> availableAds =
                        CollectionUtils.map(this.inventory.getLoadablePlacements(),
                                (Mapper<PlacementConfig, PlacementWrapper>) PlacementWrapper::new);
                // Pending ads compete with fresh inventory placements. Both are sorted together by
                // PriorityComparator, and loadAds takes them from the front.
                availableAds.addAll(pendingAds);
                Collections.sort(availableAds, priorityComparator);

                List<PlacementWrapper> candidates = CollectionUtils.filter(availableAds,
                        new NewTypeFilter(loadedTypes, openSlots));

                // Load additional ads
                loadAds(selectAdsToLoad(candidates, placementCaps, loadedAds), remainingCaps);
            }
        }
    }

    /**
     * Gathers deadlines from the maxCount of every load and fetch limiter, plus all expirations,
     * and keeps those that pass AfterTimeFilter(now). It then arms refreshTask for the earliest
     * one. With kept values 1500 and 1200 at now 1000, runTime is 200 and the refresh runs after
     * 200 ms. If nothing is kept or runTime is not positive, nothing is scheduled.
     */
    final void scheduleNextRefresh() {
        // Cancelling first means that a call which schedules nothing leaves no delayed refresh
        // pending from this field.
        if (scheduledRefresh != null) {
            scheduledRefresh.cancel();
        }

        long runTime = -1;
        AdPreloadManager inventory = this.inventory;
        if (!inventory.loadStates.isEmpty() || !inventory.fetchStates.isEmpty()
                || !inventory.expirations.isEmpty()) {
            long now = inventory.clock.now();

            List<Long> timeouts = new ArrayList<>();
            timeouts.addAll(CollectionUtils.map(inventory.loadStates.values(),
                    (Mapper<PlacementLimiter, Long>) PlacementLimiter::maxCount));
            timeouts.addAll(CollectionUtils.map(inventory.fetchStates.values(),
                    (Mapper<PlacementLimiter, Long>) PlacementLimiter::maxCount));
            timeouts.addAll(inventory.expirations.values());

            List<Long> times = CollectionUtils.filter(timeouts, new AfterTimeFilter(now));
            if (times.size() != 0) {
                runTime = Collections.min(times) - now;
            }
        }

        if (runTime > 0) {
            scheduledRefresh = executor.postDelayed(refreshTask, runTime, TimeUnit.MILLISECONDS);
        }
    }
}
