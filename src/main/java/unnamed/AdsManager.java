/*
 * Wires the ads-v2 pipeline and exposes it through the AdsFeature interface. The constructor
 * builds the size filters, AdLoader, AdDispatcher, feed adapter factory and an interstitial
 * CardController, and subscribes them to AdConfigManager. The first onConfigChanged call builds
 * the preload machinery (requisitor, preload manager, fetcher, PreloadController) and connects it
 * to config, cache, feature-flag and scheduler events; later calls only replace the stored config.
 * Feeds get ads through AdListAdapterFactory, single views through DefaultAdSource and
 * interstitials through the CardController. The active flag set by start/stop gates interstitials,
 * and setHost attaches lifecycle-bound parts whether it runs before or after the first config.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.ads.config.AdConfigManager;
import com.opera.android.ads.preloading.AdCacheCleaner;
import com.opera.android.ads.preloading.AdPreloadRequisitor;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AdsManager implements AdsFeature, ConfigListener {

    final AdConfigManager configManager;
    public final AdQueue adCache;
    /**
     * Minimum-size filter; it is passed only to the PreloadController, while the maximum-size
     * filter is shared by the loader, chain and dispatcher.
     */
    private final RequestFilter sizeLimits;
    private final PreloadConstants loaderFactory;
    private final StatsRecorder requestFactory;
    private final Context context;
    private final Clock dispatcher;
    /**
     * Created on the first config and kept for the manager's life; null until then, which setHost
     * checks.
     */
    private AdPreloadRequisitor requisitor;
    private final AdSettings settings;
    private final AdDispatcher placementManager;
    private final CardController fullscreenRunner;
    private final AdListAdapterFactory feedLoader;
    final AdLoader adLoader;
    private final FeatureConfig featureConfig;
    /**
     * Last config seen by onConfigChanged; null until the first one, and every getter falls back
     * to a default while it is null.
     */
    AdsConfig config;
    public PreloadController activeController;
    /**
     * Null until setHost runs; onConfigChanged only adds the requisitor to it when it is already
     * set.
     */
    private AdHost host;
    /**
     * Set by start and cleared by stop; showInterstitial does nothing while it is false.
     */
    private boolean active;

    public AdsManager(Context context, Clock dispatcher, AdQueue adCache,
                      AdConfigManager configManager, AdSettings settings, PreloadConstants factory,
                      StatsRecorder requestFactory, FeatureConfig featureConfig) {
        this.context = context;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.adCache = adCache;
        this.configManager = configManager;
        this.loaderFactory = factory;
        this.requestFactory = requestFactory;
        // Each dimension falls back to 0 when there is no config or the config has no size block.
        final SizeConfig sizes = config != null ? config.settings.sizes : null;
        final int minWidth = sizes != null ? sizes.minWidth : 0;
        final int minHeight = sizes != null ? sizes.minHeight : 0;
        this.sizeLimits = new RequestFilter(minWidth, minHeight, this.dispatcher,
                                       MinWidthReader.INSTANCE, MinHeightReader.INSTANCE);
        // The second filter reads the maximum dimensions through the Max readers instead of the
        // Min readers.
        final SizeConfig maxSizes = config != null ? config.settings.sizes : null;
        final int maxWidth = maxSizes != null ? maxSizes.maxWidth : 0;
        final int maxHeight = maxSizes != null ? maxSizes.maxHeight : 0;
        final RequestFilter maxSizeLimits = new RequestFilter(maxWidth, maxHeight, this.dispatcher,
                                                        MaxWidthReader.INSTANCE,
                                                        MaxHeightReader.INSTANCE);
        RequestFilterChain filterChain = new RequestFilterChain(maxSizeLimits,
                                                                this.requestFactory);
        this.adLoader = new AdLoader(this.adCache,
                                           this.configManager,
                                           maxSizeLimits,
                                           filterChain);
        // The interstitial scheduler counts shows under "interstitial", asks
        // InterstitialEnabledCheck whether it may run and posts its delayed work through
        // ThrottledExecutor.
        final AdShownCounter shownCounter = new AdShownCounter("interstitial");
        final ReminderScheduler scheduler = new ReminderScheduler(shownCounter,
                                                                  new InterstitialEnabledCheck(this),
                                                                  Timers.get(),
                                                                  ThrottledExecutor.INSTANCE);
        this.fullscreenRunner = new CardController(context, scheduler);
        this.featureConfig = featureConfig;
        // Both size filters and the interstitial listener are subscribed here, so each config
        // change reaches them as well as this manager.
        this.configManager.addListener(this);
        this.configManager.addListener(sizeLimits);
        this.configManager.addListener(maxSizeLimits);
        this.configManager.addListener(new InterstitialConfigListener(scheduler));
        this.placementManager = new AdDispatcher(this.adCache, this.requestFactory,
                                                 maxSizeLimits);
        // The method reference gives every placement its own AdEventReporter, built per key by
        // createCallback.
        this.feedLoader = new AdListAdapterFactory(this::createCallback, this.adLoader,
                                                   this.configManager, this.placementManager,
                                                   new Shuffler());
        // The byte argument only selects the listener's package-private constructor; the listener
        // reacts to changes of the personalized-ads preference.
        EventBus.register(new PersonalizedAdsListener(this, (byte) 0));
    }

    /**
     * Reads the config manager's current config, not this.config. Without a config the fallback is
     * returned, otherwise the size found for the key; createAdView falls back to SMALL and
     * createLoader to BIG.
     */
    private AdSize resolveSize(AdPlacementKey key, AdSize fallback) {
        final AdsConfig config = this.configManager.config;
        return config != null ? PlacementUtils.find(key, config.placements) : fallback;
    }

    /**
     * A new reporter is made on each call; it ties stats recording for the key to the fullscreen
     * runner.
     */
    final AdEventListener2 createCallback(AdPlacementKey key) {
        return new AdEventReporter(this.requestFactory, key, this.fullscreenRunner);
    }

    @Override
    public final AdSource createAdView(String tag, AdContainer container, int type) {
        final AdPlacementKey key = PlacementKeys.fromType(type);
        final AdSize size = resolveSize(key, AdSize.SMALL);
        final AdEventListener2 callback = createCallback(key);
        return new DefaultAdSource(this.adLoader, container, key, size, callback, this.configManager);
    }

    @Override
    public final Feed prepareAd(Feed feed) {
        return feed;
    }

    @Override
    public final Feed loadMainFeed(Feed feed, FeedOptions options) {
        return this.feedLoader.createAdapter(feed, AdPlacementKey.MAIN_FEED, options);
    }

    @Override
    public final void requestAd(AdItem item) {
        this.placementManager.dispatch(item, false);
    }

    @Override
    public final void onConfigChanged(AdsConfig config) {
        // initial is true only while no config has been stored, so the block below runs on the
        // first call alone; later configs reach the preload objects through their own listener
        // registrations.
        final boolean initial = this.config == null;
        this.config = config;
        if (initial) {
            // Any earlier requisitor is detached from the scheduler's listeners before its
            // replacement is registered.
            if (this.requisitor != null) {
                this.fullscreenRunner.scheduler.listeners.removeListener(this.requisitor);
            }
            // The requisitor is built from the config and the scheduler's current enabled flag,
            // assigned to the field and subscribed to config changes in one expression.
            this.configManager.addListener(
                    this.requisitor = new AdPreloadRequisitor(config,
                                                              this.fullscreenRunner.scheduler.enabled));
            this.fullscreenRunner.scheduler.listeners.addListener(this.requisitor);
            // When setHost ran earlier the requisitor is attached now; setHost covers the opposite
            // order.
            if (this.host != null) {
                this.host.add(this.requisitor);
            }
            final Timer timer = Timers.get();
            final LoaderFactories contextProvider = new LoaderFactories(this.context, this.settings);
            final AdPreloadManager configTracker = new AdPreloadManager(this.dispatcher, config);
            final LoaderState loaderState = new LoaderState();
            // The EnumMap keyed by AdProvider2 holds one entry here: Facebook, with its default
            // provider config.
            final Map loaders = new EnumMap<>(AdProvider2.class);
            final ProviderConfig facebookConfig = FacebookConfig.DEFAULT;
            loaders.put(AdProvider2.FACEBOOK, new FacebookAdLoader(facebookConfig));
            final AdFetcher fetcher = new AdFetcher(this.context, timer, loaderState, this.dispatcher,
                                                    configTracker, this.requestFactory, loaders);
            this.configManager.addListener(configTracker);
            final boolean enabled = this.featureConfig.getFlags().isEnabled();
            final PreloadController controller = new PreloadController(this.requisitor,
                    this.placementManager, this.adCache, contextProvider, fetcher, configTracker,
                    config, this.requestFactory, timer, this.dispatcher, this.sizeLimits, enabled);
            // The controller is subscribed to five sources: the preload manager, the config
            // manager, the requisitor, the ad queue and the feature config.
            configTracker.listeners.add(controller);
            this.configManager.addListener(controller);
            this.requisitor.listeners.add(controller);
            this.adCache.addListener(controller);
            this.featureConfig.addListener(controller);
            this.activeController = controller;
            // The first preload pass is started at once instead of waiting for one of those
            // events.
            this.activeController.refreshPreloads();
        }
    }

    @Override
    public final void showInterstitial(String source, String impressionId, ShowCallback callback) {
        // An interstitial needs an interstitial placement in the stored config, a started manager
        // and an enabled scheduler; when any is missing the method returns without touching the
        // callback.
        final AdPlacement placement = this.config != null ? PlacementUtils.find(
                this.config.placements, AdPlacementKey.INTERSTITIAL) : null;
        if (placement != null && this.active && this.fullscreenRunner.scheduler.enabled) {
            // The byte argument only selects the card source's package-private constructor.
            final InterstitialCardSource cardSource = new InterstitialCardSource(this, (byte) 0);
            this.fullscreenRunner.maybeShow(cardSource, placement,
                                            this.createCallback(AdPlacementKey.INTERSTITIAL), callback,
                                            source, impressionId);
        }
    }

    @Override
    public final void setHost(AdHost host) {
        // The host is dereferenced right away, so it must not be null. It gets the config manager
        // and a cache cleaner bound to the main looper.
        this.host = host;
        this.host.add(this.configManager);
        this.host.add(new AdCacheCleaner(this.adCache, new Handler(Looper.getMainLooper())));
        if (this.requisitor != null) {
            this.host.add(this.requisitor);
        }
    }

    @Override
    public final boolean isStarted() {
        return this.active;
    }

    @Override
    public final long getRequestTimeout() {
        // Without a config the timeout is 20 seconds, converted to 20000 ms.
        return this.config != null ? this.config.settings.timeouts.requestTimeout :
                      TimeUnit.SECONDS.toMillis(20L);
    }

    @Override
    public final Feed loadOtherFeed(Feed feed, FeedOptions options) {
        return this.feedLoader.createAdapter(feed, AdPlacementKey.OTHER_FEED, options);
    }

    @Override
    public final long getConfigTimestamp() {
        // Reports 0 until the first config arrives.
        return this.config != null ? this.config.timestamp : 0L;
    }

    @Override
    public final Feed loadVideoDetailFeed(Feed feed, FeedOptions options) {
        return this.feedLoader.createAdapter(feed, AdPlacementKey.VIDEO_DETAIL_FEED, options);
    }

    @Override
    public final String getAppId() {
        return this.config != null ? this.config.settings.identity.appId : null;
    }

    @Override
    public final String getConfigId() {
        return this.config != null ? this.config.configId : null;
    }

    @Override
    public final VisibilityManager getSettings() {
        return null;
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getSubjectId() {
        // Reads the config manager's config rather than this.config, so it can answer before
        // onConfigChanged has stored one.
        return this.configManager.config != null ?
                       this.configManager.config.settings.identity.subjectId :
                       null;
    }

    @Override
    public final String getVersionName() {
        return "adsV2";
    }

    @Override
    public final AdSourceProvider createLoader() {
        // The loader always serves the other-feed placement, in a fresh SimpleAdContainer, with
        // BIG as the fallback size.
        final AdPlacementKey key = AdPlacementKey.OTHER_FEED;
        final AdEventListener2 callback = createCallback(key);
        final SimpleAdContainer container = new SimpleAdContainer();
        final AdSize size = resolveSize(key, AdSize.BIG);
        final DefaultAdSource adStream = new DefaultAdSource(this.adLoader, container, key, size, callback,
                                                             this.configManager);
        // FixedAdSource wraps the DefaultAdSource together with the config manager for the same
        // key.
        return new FixedAdSource(this.configManager, adStream, key);
    }

    @Override
    public final AdPresenterFactory createFilter() {
        return new FullscreenAdLoaderFactory(this, (byte) 0);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void start() {
        this.active = true;
    }

    @Override
    public final void stop() {
        this.active = false;
    }

    @Override
    public final void flushCache() {
        final FeedbackStore feedbackStore = this.requestFactory.feedback;
        // Feedback is persisted only when its retry count is above zero; otherwise the flush does
        // nothing.
        if (feedbackStore.retryCount > 0) {
            feedbackStore.persist();
        }
    }
}
