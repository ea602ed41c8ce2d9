/*
 * Runs the ads-v1 feature behind the AdsFeature interface. The constructor wires a SlotStore, an
 * AdDispatchQueue that calls back into updateEngine, preference-backed settings, a ConfigLoader,
 * an AdSourceFactory whose fill strategy follows the view mode, an AdCache and an interstitial
 * CardController. It then registers trim, experiment, config-loaded and event-bus listeners and
 * schedules a startup task and a periodic refresh task. Most reads pass the active flag, set by
 * start and cleared by stop, to settings.getConfig. updateEngine picks the current AdSource for
 * the config's request, updateStrategy swaps the fill strategy when the mode changes, and
 * updatePlacement keeps the interstitial handle in step with the placement config.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class AdsV1Controller implements AdsFeature, V1Feature {

    /**
     * Period of the refresh task: 5 seconds, or 5000 ms after the int cast in the constructor.
     */
    private static final long REFRESH_PERIOD = TimeUnit.SECONDS.toMillis(5L);

    final AdSourceFactory requestManager;
    final SlotStore slotStore;
    final AdsPreferences settings;
    final AdDispatchQueue dispatchQueue;
    final LazyHolder<AdsState> lazyState;
    final AdCache adCache;
    /**
     * Holds the interstitial scheduler; showInterstitial checks its enabled flag before showing.
     */
    CardController cardController;
    /**
     * Interstitial placement handle kept by updatePlacement and read by showInterstitial and
     * RefreshTask; null when there is no placement config.
     */
    PlacementHandle placement;
    /**
     * Source picked by updateEngine; ConfigLoadedListener clears it so the next updateEngine call
     * rebuilds it.
     */
    AdSource currentSource;
    boolean active;
    /**
     * Current view mode, starting at DEFAULT; updateStrategy compares new configs against it.
     */
    private int mode;
    private ConfigVisibilityManager visibility;
    private final ConfigLoader configLoader;
    private final ListenerHolder listenerHolder;

    public AdsV1Controller(Context context, AdSettings appSettings,
                           FetcherType fetcherType, ProviderEnabledCheck providerCheck) {
        this.slotStore = new SlotStore();
        // The queue calls updateEngine back, so dispatch work can refresh the current source.
        this.dispatchQueue = new AdDispatchQueue(this.slotStore, this::updateEngine);
        this.listenerHolder = new ListenerHolder();
        // create() supplies a fresh AdsState when the holder builds its value.
        this.lazyState = new LazyHolder<AdsState>() {
            @Override
            protected AdsState create() {
                return new AdsState();
            }
        };
        this.mode = ViewModes.DEFAULT;
        final SharedPreferences defaultPrefs = AdsPrefs.get();
        this.settings = new AdsPreferences(new AdsAllowedCheck(this), defaultPrefs,
                                           fetcherType);
        final ConfigSnapshot defaultConfig = this.settings.defaultConfig;
        this.visibility = new ConfigVisibilityManager(this.settings, defaultConfig);
        this.configLoader = new ConfigLoader(this.settings, defaultPrefs, defaultConfig, fetcherType,
                                             providerCheck);
        final CacheProvider cacheProvider = new CacheProvider(defaultConfig);
        // The first strategy matches the DEFAULT mode; updateStrategy replaces it once a config
        // names another mode.
        final FillStrategy fillStrategy = this.createStrategy(this.mode);
        this.requestManager = new AdSourceFactory(context, fillStrategy, this.lazyState,
                                                   cacheProvider, this.dispatchQueue, appSettings);
        final AdRequestHandler requestHandler = new AdRequestHandler(this.configLoader);
        this.adCache = new AdCache(this.slotStore, this.requestManager, cacheProvider, requestHandler);
        final AdShownCounter shownCounter = new AdShownCounter("interstitial");
        final ReminderScheduler scheduler = new ReminderScheduler(shownCounter, new EnabledCheck(this),
                                                                  Timers.get(), TimedExecutor.INSTANCE);
        this.cardController = new CardController(context, scheduler);
        TrimNotifier.get().addListener(new ResourceTrimListener(this));
        ExperimentManager.get().addListener(new SettingsChangeListener(this));
        // The startup task and the periodic refresh are both handed to MemoryTrimmer.schedule; the
        // refresh repeats every REFRESH_PERIOD.
        MemoryTrimmer.schedule(new StartupTask(this), 524288);
        MemoryTrimmer.schedule(new RefreshTask(this), 64, (int) REFRESH_PERIOD);
        this.settings.register(new ConfigLoadedListener(this, scheduler));
        EventBus.register(new AdsStateListener(this, (byte) 0));
        // The strategy is checked once on the main thread, so a stored config with a non-default
        // mode takes effect without waiting for a load.
        ThreadChecker.runOnMain(this::updateStrategy);
    }

    /**
     * Ads are allowed when experiment flag 4 is not enabled.
     */
    static boolean isAdsAllowed() {
        return !((ExperimentConfig) ExperimentManager.get().getConfig()).isEnabled(4);
    }

    /**
     * Enabled additionally requires experiment flag 8192, so enabled implies allowed.
     */
    static boolean isAdsEnabled() {
        return isAdsAllowed() && ((ExperimentConfig) ExperimentManager.get().getConfig())
                                                  .isEnabled(8192);
    }

    /**
     * Clears both ads preference files; StartupTask runs it on the navigation host's executor.
     */
    static final void clearPersonalData() {
        ServiceLocator.clearPreferences(PrefFiles.ADS_DOT);
        ServiceLocator.clearPreferences(PrefFiles.ADS_OPERA_GB);
    }

    private FillStrategy createStrategy(int mode) {
        final ListenerHolder holder = this.listenerHolder;
        // The config source reads settings and the active flag on every call instead of capturing
        // them, so a strategy follows later config loads and start/stop changes.
        final ConfigSource configSource = new ConfigSource() {
            @Override
            public ViewConfig getConfig() {
                return AdsV1Controller.this.settings.getConfig(AdsV1Controller.this.active).viewConfig;
            }

            @Override
            public boolean isActive() {
                return active;
            }
        };
        // ALTERNATE selects the immediate strategy and every other mode the deferred one; both
        // share the same listener holder.
        return mode == ViewModes.ALTERNATE ? new ImmediateFillStrategy(holder, configSource) :
                       new DeferredFillStrategy(holder, configSource);
    }

    private ConfigBinding createBinding(int type) {
        // The binding starts from getConfig(true) and is registered with settings, so later config
        // loads reach it too.
        final ConfigBinding binding = new ConfigBinding(this, type, this.settings.getConfig(true));
        this.settings.register(binding);
        return binding;
    }

    private Feed loadFeed(Feed feed, FeedOptions options, int type) {
        // When ads are not allowed the feed is returned unchanged and nothing is registered.
        if (isAdsAllowed()) {
            final FeedAdTracker tracker = new FeedAdTracker(this.slotStore);
            if (type == FeedType.VIDEO_DETAIL) {
                final ConfigBinding binding = this.createBinding(FeedType.VIDEO_DETAIL);
                feed = new DetailFeedWrapper(feed, tracker, binding);
            } else {
                final FeedLoaderRef feedLoader = new FeedLoaderRef(this);
                final ConfigBinding binding = this.createBinding(type);
                // The loader reference and the wrapper point at each other; the wrapper is
                // assigned to the reference's loader field in the same statement that replaces the
                // feed.
                feed = feedLoader.loader = new AdFeedWrapper(feed, tracker, feedLoader, binding);
            }
            // prepareAd passes null options, so in that case the tracker and listeners are not
            // attached to any feed options.
            if (options != null) {
                options.add(tracker);
                options.add(this.listenerHolder.listeners);
            }
        }
        return feed;
    }

    private PlacementConfig currentPlacement() {
        return this.settings.getConfig(this.active).placementConfig;
    }

    @Override
    public final AdSource createAdView(String tag, AdContainer container, int type) {
        // The video type uses the default config's video request and every other type the article
        // request; a missing request yields null.
        final AdRequest entry = type == PlacementKeys.VIDEO_TYPE ?
                                             this.settings.defaultConfig.videoConfig :
                                             this.settings.defaultConfig.articleConfig;
        if (entry == null) {
            return null;
        }
        // Sources are cached per request and tag, so repeated views with the same tag share one
        // ArticleAdSource.
        CacheKey cacheKey = new CacheKey(entry, tag, (byte) 0);
        AdSource result = (AdSource) this.adCache.get2(cacheKey);
        if (result == null) {
            final RequestCallbackAdapter callback = new RequestCallbackAdapter(
                    this.adCache, entry, tag, "article_page");
            result = new ArticleAdSource(entry, this.adCache.resolver, callback,
                                        this.dispatchQueue);
            this.adCache.put(cacheKey, (AdProvider) result);
        }
        PlacementHandle handle = new PlacementHandle(result, entry);
        final ItemTypeResolver resolver = new ItemTypeResolver(handle.request.size);
        // The card provider always uses deferred mode and resolves item types from the request's
        // size.
        return new CardProvider(container, slotStore, handle, resolver, Mode.MODE_DEFERRED);
    }

    @Override
    public PlacementHandle createHandle(AdRequest request) {
        // The handle pairs the request with the cache's source for it, created on first use with
        // the dispatch queue.
        return new PlacementHandle((AdSource) this.adCache.getOrCreate(request, this.dispatchQueue), request);
    }

    @Override
    public final Feed prepareAd(Feed feed) {
        return loadFeed(feed, null, FeedType.PREPARE);
    }

    @Override
    public final Feed loadMainFeed(Feed feed, FeedOptions options) {
        return loadFeed(feed, options, FeedType.MAIN);
    }

    @Override
    public final void requestAd(AdItem ad) {
        dispatchQueue.enqueue(ad);
    }

    @Override
    public final void showInterstitial(String source, String impressionId, ShowCallback callback) {
        // Showing needs the controller started, the scheduler enabled, a current placement config
        // and a placement handle; otherwise nothing happens.
        if (active && this.cardController.scheduler.enabled) {
            final PlacementConfig config = this.currentPlacement();
            if (config != null && this.placement != null) {
                final ImpressionTracker adSet = ServiceLocator.getBlockRegistry();
                final PlaceholderAdEventReporter callback2 = new PlaceholderAdEventReporter(adSet,
                                                                                            config.slotInfo(), "EMPTY_FULLSCREEN_AD_PLACEMENT");
                final FullscreenCardSource cardSource = new FullscreenCardSource(this.placement.source,
                                                                                 config.placementId,
                                                                                 config.placementKey,
                                                                                 (byte) 0);
                // The placement config is copied field by field into an AdPlacement, with its last
                // flag set to false.
                this.cardController.maybeShow(cardSource, new AdPlacement(config.minCount, config.delayMinutes,
                                                                          config.displayStyle, config.interval,
                                                                          config.limit, config.size,
                                                                          false), callback2,
                                              callback, source, impressionId);
            }
        }
    }

    @Override
    public final void setHost(AdHost host) {
    }

    @Override
    public final boolean isStarted() {
        return active;
    }

    @Override
    public final long getRequestTimeout() {
        final ViewConfig config = this.settings.defaultConfig.viewConfig;
        // Falls back to ViewConfig.DEFAULT when the default config has no view config.
        return config != null ? config.timeout : ViewConfig.DEFAULT;
    }

    @Override
    public final Feed loadOtherFeed(Feed feed, FeedOptions options) {
        return loadFeed(feed, options, FeedType.OTHER);
    }

    @Override
    public final long getConfigTimestamp() {
        // Reads the stored timestamp preference, or 0 when it was never written.
        return this.settings.preferences.getLong("controller_config_timestamp", 0L);
    }

    @Override
    public final Feed loadVideoDetailFeed(Feed feed, FeedOptions options) {
        return loadFeed(feed, options, FeedType.VIDEO_DETAIL);
    }

    @Override
    public final String getAppId() {
        return this.settings.getConfig(this.active).appId;
    }

    @Override
    public final String getConfigId() {
        return this.configLoader.lastDomain;
    }

    @Override
    public final VisibilityManager getSettings() {
        return this.visibility;
    }

    @Override
    public final boolean isBlocked() {
        final ViewConfig config = this.settings.getConfig(this.active).viewConfig;
        // True only when a view config exists and is enabled.
        return config != null && config.enabled;
    }

    @Override
    public final void reset() {
        this.settings.reset(this.active);
    }

    @Override
    public final String getSubjectId() {
        return null;
    }

    @Override
    public final String getVersionName() {
        return "adsV1";
    }

    @Override
    public final AdSourceProvider createLoader() {
        return new AdSourceHolder(this.createBinding(FeedType.LIST), slotStore);
    }

    @Override
    public final AdPresenterFactory createFilter() {
        return new V1PresenterFactory(this, (byte) 0);
    }

    @Override
    public final void onPause() {
        final ListenerHolder listener = this.listenerHolder;
        // Registers the holder's listener with device info; flushCache unregisters it.
        ServiceLocator.getDeviceInfo().register(listener.listener);
    }

    @Override
    public final void start() {
        // The flag is set before updateEngine, which does nothing while inactive; the dispatch
        // queue starts only after the source is in place.
        this.active = true;
        this.settings.reset(true);
        this.updateEngine();
        this.dispatchQueue.start();
    }

    @Override
    public final void stop() {
        this.active = false;
    }

    @Override
    public final void flushCache() {
        final ListenerHolder listener = this.listenerHolder;
        // Unregisters the device listener, then empties slots, stops the queue and request manager
        // and purges cleared cache entries.
        ServiceLocator.getDeviceInfo().unregister(listener.listener);
        this.slotStore.clear();
        this.dispatchQueue.stop();
        this.requestManager.stop();
        this.adCache.purgeCleared();
    }

    final void updateStrategy() {
        final ViewConfig config = this.settings.getConfig(this.active).viewConfig;
        final int mode = config != null ? config.mode : ViewModes.DEFAULT;
        // Nothing changes unless the mode differs. Going from DEFAULT to ALTERNATE, the deferred
        // strategy is replaced by an immediate one and, if unfinished, moved to the pending list.
        if (mode != this.mode) {
            this.mode = mode;
            final AdSourceFactory core = this.requestManager;
            final FillStrategy newStrategy = this.createStrategy(mode);
            if (!core.strategy.isFinished()) {
                // An unfinished strategy is kept in pending so its work is not dropped when the
                // new strategy takes over.
                core.pending.add(core.strategy);
            }
            core.strategy = newStrategy;
            // Finished strategies, the one just parked included, are pruned from pending through
            // the iterator, which lets them be removed while iterating.
            final Iterator<FillStrategy> iterator = core.pending.iterator();
            while (iterator.hasNext()) {
                final FillStrategy pending = iterator.next();
                if (pending.isFinished()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final PlacementHandle nextPlacement() {
        final FeedConfig feedConfig = this.settings.defaultConfig.feedConfig;
        if (feedConfig == null) {
            return null;
        }
        final AdRequest placement;
        // The first explicit request wins; otherwise the first item of the group; otherwise the
        // result is null.
        if (feedConfig.requests != null && !feedConfig.requests.isEmpty()) {
            placement = feedConfig.requests.get(0);
        } else if (feedConfig.group != null && !feedConfig.group.items.isEmpty()) {
            placement = feedConfig.group.items.get(0);
        } else {
            placement = null;
        }
        return placement == null ? null : this.createHandle(placement);
    }

    final void updatePlacement() {
        final PlacementConfig config = this.currentPlacement();
        if (config == null) {
            this.placement = null;
        } else if (this.placement == null || !this.placement.request.equals(config)) {
            this.placement = this.createHandle(config);
        }
    }

    final void updateEngine() {
        // Runs only while active, and only when the current source is not a paused AdSource; a
        // null source counts as not paused.
        if (active && (!(currentSource instanceof AdSource) || !((AdSource) this.currentSource).isPaused())) {
            final AdRequest request = settings.getConfig(active).request;
            if (request == null) {
                // A config without a request clears the source; otherwise the cached source for
                // the request gets a new selection listener carrying its placement id and key.
                currentSource = null;
            } else {
                currentSource = (AdSource) adCache.getOrCreate(request, dispatchQueue);
                currentSource.setSelectionListener(new AdSlotResult(request.placementId, request.placementKey));
            }
        }
    }
}
