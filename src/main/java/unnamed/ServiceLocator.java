/*
 * Holds the app-wide services as static fields and creates most of them on first request, after
 * which each getter returns that one shared instance. Three guarding styles appear: getters
 * synchronized on the private lock, getters synchronized on appComponent, and getters that call
 * ThreadChecker.checkThread; others use none. setAppContext must run first, since most services
 * are built from appContext, and synchronizing on a null appComponent throws NullPointerException.
 * Some getters share objects: getDialogStore returns getSessionTracker's instance, and
 * getNavigationHost, getTaskRunner and getExecutorService all draw on one ThreadPools.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.opera.android.ads.config.AdConfigManager;
import com.opera.android.browser.PrivateTabsNotifier;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.NativeSyncManager;
import com.opera.android.tabui.MiniTextureManager;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Provides all app-wide services.
 */
public class ServiceLocator {
    private static ConnectivityReceiver connectivityReceiver;

    private static PrivateTabs networkMonitor;

    /**
     * Monitor for the getters that build system services and several stores. The
     * appComponent-synchronized getters use a different monitor, so the two groups do not exclude
     * each other.
     */
    private static final Object lock = new Object();

    private static EventLog sessionTracker;
    private static PushHandler pushHandler;
    private static SessionTracker bookmarkSync;
    private static NewsCache newsCache;
    private static ExecutorHolder executor;
    private static ActivityManager activityManager;
    private static PageLoader pageLoader;
    private static CrashState crashState;
    private static ErrorReporter webStateManager;
    private static HintsManager dialogStore;
    private static PermissionStore permissionStore;
    private static AppStateTracker startupTasks;
    private static ConnectivityManager connectivityManager;
    private static PreferenceCache preferenceCache;
    private static SearchManager searchManager;
    /**
     * Created eagerly and shared by the stats recorder, config manager, ad queue and AdsManager
     * that getAdsManager builds.
     */
    private static final Clock clock = new ClockImpl();
    private static DownloadManager downloadManager;
    private static StreamRequests streamManager;
    private static FavoriteManager favoriteManager;
    private static AdsFeature adsManager;
    private static TabStore tabStore;
    private static LocationTracker locationTracker;
    private static SessionManager sessionManager;
    /**
     * Filled by getSessionTracker. getDialogStore copies the same object into dialogStore, so both
     * fields end up holding one HintsManager.
     */
    private static HintsManager sessionTracker2;
    private static MediaPlayer mediaPlayer;
    private static MediaStore mediaStore;
    private static FeatureRegistry featureRegistry;
    private static AdsFeedbackHelper adsFeedbackHelper;
    private static AdsConfig adsConfig;
    private static OauthStore oauthStore;
    private static TabManager activityTracker;
    private static UiState uiState;
    /**
     * Null until setAppContext runs; every getter that builds from it depends on that call.
     */
    protected static Context appContext;
    /**
     * Created eagerly at class load, unlike most fields, and returned directly by
     * getAdPlaceholder.
     */
    private final static AdPlaceholder adPlaceholder = new AdPlaceholder();
    /**
     * Replaced with a new AppComponent on each setAppContext call. It also serves as the monitor
     * for one group of getters, so those getters need that call first.
     */
    protected static AppComponent appComponent;
    private static BundleStore bundleStore;
    private static StorageManager storageManager;
    private static ImpressionTracker blockRegistry;
    private static UiFactory uiFactory;
    private static DeviceInfo deviceInfo;
    private static ContextService contextService;

    private static LocationHelper locationHelper;
    private static ActivityContainer activityContainer;

    private static UpdateManager updateChecker;
    private static CloudSync cloudSync;
    private static StringTransformer dataPolicy;
    private static CookieStore cookieStore;
    private static TelephonyManager telephonyManager;
    /**
     * Created eagerly. getNavigationHost returns it as is, and getTaskRunner and
     * getExecutorService build on it.
     */
    private static final ThreadPools threadPools = new ThreadPools();
    private static ThemeStateManager themeManager;
    private static TaskRunner taskRunner;

    /**
     * Built once under lock from appContext. initEnvironment calls this and attaches a SyncTask to
     * the result.
     */
    public static BundleStore getSessionManager() {
        synchronized (lock) {
            if (bundleStore == null) {
                ServiceLocator.bundleStore = new BundleStore(ServiceLocator.appContext);
            }
        }
        return ServiceLocator.bundleStore;
    }

    /**
     * Builds and returns the CookieStore on first call; the PreferenceCache comes from
     * getCookieStore instead. initEnvironment calls this during feature setup.
     */
    public static CookieStore getPreferenceCache() {
        ThreadChecker.checkThread();
        if (ServiceLocator.cookieStore == null) {
            ServiceLocator.cookieStore = new CookieStore();
        }
        return ServiceLocator.cookieStore;
    }

    /**
     * The PermissionStore reads the PERMISSIONS preference file. createLocationHelper calls this,
     * so the location getters create it too.
     */
    public static PermissionStore getPermissionStore() {
        ThreadChecker.checkThread();
        if (ServiceLocator.permissionStore == null) {
            ServiceLocator.permissionStore = new PermissionStore(
                    getSharedPreferences(PrefFiles.PERMISSIONS));
        }
        return ServiceLocator.permissionStore;
    }

    /**
     * getDialogStore also goes through this, so both getters hand out the same HintsManager.
     */
    public static HintsManager getSessionTracker() {
        ThreadChecker.checkThread();
        if (ServiceLocator.sessionTracker2 == null) {
            ServiceLocator.sessionTracker2 = new HintsManager();
        }
        return ServiceLocator.sessionTracker2;
    }

    /**
     * Built once under lock from appContext.
     */
    public static OauthStore getOauthStore() {
        synchronized (lock) {
            if (oauthStore == null) {
                oauthStore = new OauthStore(appContext);
            }
        }
        return oauthStore;
    }

    /**
     * Not cached: each call builds a new MiniTextureManager.
     */
    public static TextureManager createTextureManager() {
        return new MiniTextureManager();
    }

    /**
     * Returns the shared ThreadPools itself; initCore starts DownloadLoadTask on its executor.
     */
    public static NavigationHost getNavigationHost() {
        return threadPools;
    }

    /**
     * The TaskRunnerImpl wraps the same ThreadPools. getAdsConfig builds its AdsConfig with this
     * runner, so it inherits the thread check.
     */
    public static TaskRunner getTaskRunner() {
        ThreadChecker.checkThread();
        if (ServiceLocator.taskRunner == null) {
            ServiceLocator.taskRunner = new TaskRunnerImpl(threadPools);
        }
        return ServiceLocator.taskRunner;
    }

    /**
     * Not cached: each call asks the context for the private "opera" directory, which
     * Context.getDir creates if absent. The preload in initCore and NativeMini.init both receive
     * it.
     */
    public static File getStorageDir() {
        return appContext.getDir("opera", Context.MODE_PRIVATE);
    }

    public static ImpressionTracker getBlockRegistry() {
        ThreadChecker.checkThread();
        if (ServiceLocator.blockRegistry == null) {
            ServiceLocator.blockRegistry = new ImpressionTracker();
        }
        return ServiceLocator.blockRegistry;
    }

    public static UiState getUiState() {
        ThreadChecker.checkThread();
        if (ServiceLocator.uiState == null) {
            ServiceLocator.uiState = new UiStateImpl();
        }
        return ServiceLocator.uiState;
    }

    /**
     * Never creates an object of its own; on first call it copies getSessionTracker's instance,
     * creating that one if needed.
     */
    public static HintsManager getDialogStore() {
        ThreadChecker.checkThread();
        if (ServiceLocator.dialogStore == null) {
            ServiceLocator.dialogStore = getSessionTracker();
        }
        return ServiceLocator.dialogStore;
    }

    /**
     * Returns null until setPushHandler has run; both methods check the thread.
     */
    public static PushHandler getPushHandler() {
        ThreadChecker.checkThread();
        return pushHandler;
    }

    /**
     * initEnvironment calls this only so that the CrashState exists before SecondaryInitializer
     * runs.
     */
    public static CrashState getCrashState() {
        synchronized (lock) {
            if (ServiceLocator.crashState == null) {
                ServiceLocator.crashState = new CrashState();
            }
        }
        return ServiceLocator.crashState;
    }

    public static MediaStore getMediaStore() {
        synchronized (lock) {
            if (ServiceLocator.mediaStore == null) {
                ServiceLocator.mediaStore = new MediaStore(appContext);
            }
        }
        return ServiceLocator.mediaStore;
    }

    public static NewsCache getNewsCache() {
        synchronized (lock) {
            if (ServiceLocator.newsCache == null) {
                ServiceLocator.newsCache = new NewsCache();
            }
        }
        return ServiceLocator.newsCache;
    }

    public static AppStateTracker getStartupTasks() {
        ThreadChecker.checkThread();
        if (ServiceLocator.startupTasks == null) {
            ServiceLocator.startupTasks = new AppStateTracker();
        }
        return ServiceLocator.startupTasks;
    }

    /**
     * getSyncManager returns this same CloudSync.
     */
    public static CloudSync getCloudSync() {
        ThreadChecker.checkThread();
        if (ServiceLocator.cloudSync == null) {
            ServiceLocator.cloudSync = new CloudSync();
        }
        return ServiceLocator.cloudSync;
    }

    /** Starts sync: the native side learns this install's id. */
    public static void initSync() {
        // The id is read from DeviceKeys on every call; nothing is cached here.
        NativeSyncManager.setDeviceId(DeviceKeys.getDeviceId());
    }

    public static CloudSync getSyncManager() {
        return getCloudSync();
    }

    /**
     * Does nothing while a receiver exists. stopConnectivityReceiver clears the field, so a later
     * start builds a new one.
     */
    public static void startConnectivityReceiver() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(appContext);
        }
    }

    /**
     * Unregisters only while the receiver object still holds a registered receiver, then clears
     * both references. A second stop call therefore finds nothing and does nothing.
     */
    public static void stopConnectivityReceiver() {
        if (connectivityReceiver != null) {
            ConnectivityReceiver current = connectivityReceiver;
            if (current.receiver != null) {
                current.context.unregisterReceiver(current.receiver);
                current.receiver = null;
            }
            connectivityReceiver = null;
        }
    }

    /**
     * Built from appContext on first call, without locking or a thread check.
     */
    public static PrivateTabs getNetworkMonitor() {
        if (ServiceLocator.networkMonitor == null) {
            ServiceLocator.networkMonitor = new PrivateTabs(appContext);
        }
        return ServiceLocator.networkMonitor;
    }

    public static PageLoader getPageLoader() {
        synchronized (lock) {
            if (ServiceLocator.pageLoader == null) {
                ServiceLocator.pageLoader = new PageLoader();
            }
        }
        return ServiceLocator.pageLoader;
    }

    public static TabStore getTabStore() {
        synchronized (lock) {
            if (ServiceLocator.tabStore == null) {
                ServiceLocator.tabStore = new TabStore();
            }
        }
        return tabStore;
    }

    /**
     * Built on first call without locking or a thread check; the field it fills is bookmarkSync.
     */
    public static SessionTracker getBookmarkSync() {
        if (ServiceLocator.bookmarkSync == null) {
            ServiceLocator.bookmarkSync = new SessionTracker();
        }
        return bookmarkSync;
    }

    public static ThemeStateManager getThemeManager() {
        if (ServiceLocator.themeManager == null) {
            ServiceLocator.themeManager = new ThemeStateManager();
        }
        return ServiceLocator.themeManager;
    }

    /**
     * Chosen once and cached. Below Lollipop, or when the cached UpdateInfo lacks flag 4, it is a
     * DynamicUpdateManager; otherwise it is a PlayCoreUpdateManager over the IN_APP_UPDATE prefs.
     * For example, SDK 23 with flag 4 gives PlayCoreUpdateManager, and SDK 19 always gives
     * DynamicUpdateManager. A later change to the flag does not switch the choice.
     */
    public static UpdateManager getUpdateChecker() {
        if (ServiceLocator.updateChecker == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ||!((UpdateInfo) UpdateInfoCache.getInstance().getContent()).hasFlag(4)) {
                ServiceLocator.updateChecker = new DynamicUpdateManager();
            } else {
                ServiceLocator.updateChecker =
                        new PlayCoreUpdateManager(getSharedPreferences(PrefFiles.IN_APP_UPDATE));
            }
        }
        return ServiceLocator.updateChecker;
    }

    /**
     * Not cached: each call asks the context for the named file in private mode.
     */
    public static SharedPreferences getSharedPreferences(PrefFiles file) {
        return appContext.getSharedPreferences(file.fileName, Context.MODE_PRIVATE);
    }

    /**
     * apply writes the emptied file to disk asynchronously, while the in-memory preferences are
     * cleared at once.
     */
    public static void clearPreferences(PrefFiles file) {
        getSharedPreferences(file).edit().clear().apply();
    }

    public static ConnectivityManager getConnectivityManager() {
        synchronized (lock) {
            if (ServiceLocator.connectivityManager == null) {
                ServiceLocator.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        }
        return ServiceLocator.connectivityManager;
    }

    /**
     * Both overloads forward to appComponent, so they fail with NullPointerException if
     * setAppContext has not run.
     */
    public static <T extends ImportSink> ImportCallback<T> getAdComponent(AdSlot placement) {
        return appComponent.getCallback(placement);
    }

    public static <T extends ImportSink> ImportCallback<T> getAdComponent(ComponentType type) {
        return appComponent.getCallback(type);
    }

    /**
     * Each call replaces both fields. Services already cached keep the context or component they
     * were built with.
     */
    public static void setAppContext(Context appContext) {
        ServiceLocator.appContext = appContext;
        ServiceLocator.appComponent = new AppComponent(appContext);
    }

    public static void setPushHandler(PushHandler pushHandler) {
        ThreadChecker.checkThread();
        ServiceLocator.pushHandler = pushHandler;
    }

    /** The user's settings. */
    public static SettingsManager getPreferences() {
        return AppServices.createLocationHelper();
    }

    public static LocationHelper getLocationProvider() {
        return createLocationHelper();
    }

    public static LocationTracker getLocationTracker() {
        if (ServiceLocator.locationTracker == null) {
            ServiceLocator.locationTracker = new LocationTracker(createLocationHelper());
        }
        return ServiceLocator.locationTracker;
    }

    /**
     * Cached after the first call and built with the permission store and appContext.
     * getLocationProvider and getLocationTracker share this one helper.
     */
    private static LocationHelper createLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getPermissionStore(), appContext);
        }
        return locationHelper;
    }

    public static TelephonyManager getTelephonyManager() {
        synchronized (lock) {
            if (ServiceLocator.telephonyManager == null) {
                ServiceLocator.telephonyManager =
                        (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            }
        }
        return ServiceLocator.telephonyManager;
    }

    /**
     * The preference file is fetched only when the holder's create runs, not when this method is
     * called.
     */
    public static LazyHolder<SharedPreferences> getPreferencesLazy(final PrefFiles file) {
        return LazyHolder.wrap(new LazyHolder<SharedPreferences>() {
            @Override
            protected SharedPreferences create() {
                return getSharedPreferences(file);
            }
        });
    }

    /**
     * Returns null when DeviceKeys reports the placement unavailable, so callers must handle null.
     */
    public static <T extends ImportSink> ImportCallback<T> getAdComponentIfEnabled(AdSlot placement) {
        return DeviceKeys.isAvailable(placement) ? appComponent.getCallback(placement) : null;
    }

    public static ActivityManager getActivityManager() {
        synchronized (lock) {
            if (ServiceLocator.activityManager == null) {
                ServiceLocator.activityManager =
                        (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            }
        }
        return ServiceLocator.activityManager;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * create initializes AppInfo with the app context and returns its static instance.
     */
    public static LazyHolder<AppInfo> getContextLazy() {
        return LazyHolder.wrap(new LazyHolder<AppInfo>() {
            @Override
            protected AppInfo create() {
                AppInfo.init(ServiceLocator.getAppContext());
                return AppInfo.instance;
            }
        });
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    /**
     * Counting starts when the container is first requested.
     */
    public static ActivityContainer getActivityContainer() {
        ThreadChecker.checkThread();
        if (ServiceLocator.activityContainer == null) {
            ServiceLocator.activityContainer = new ActivityContainer(appContext);
        }
        return ServiceLocator.activityContainer;
    }

    /**
     * The PrivateTabsNotifier listener is added only once, when the TabManager is first built.
     */
    public static TabManager getActivityTracker() {
        ThreadChecker.checkThread();
        if (ServiceLocator.activityTracker == null) {
            ServiceLocator.activityTracker = new TabManager();
            ServiceLocator.activityTracker.addListener(new PrivateTabsNotifier());
        }
        return ServiceLocator.activityTracker;
    }

    /**
     * Built under the appComponent monitor with the resources of appComponent's context.
     */
    public static FavoriteManager getFavoriteManager() {
        synchronized (appComponent) {
            if (ServiceLocator.favoriteManager == null) {
                ServiceLocator.favoriteManager = new FavoriteManagerImpl(appComponent.context.getResources());
            }
        }
        return ServiceLocator.favoriteManager;
    }

    public static FeatureRegistry getFeatureRegistry() {
        synchronized (appComponent) {
            if (ServiceLocator.featureRegistry == null) {
                ServiceLocator.featureRegistry = new FeatureRegistryImpl();
            }
        }
        return ServiceLocator.featureRegistry;
    }

    /**
     * Builds an EventLog over an EventLogSink under the appComponent monitor; the field it fills
     * is sessionTracker.
     */
    public static EventLog getDataPolicy() {
        synchronized (appComponent) {
            if (sessionTracker == null) {
                sessionTracker = new EventLog(new EventLogSink());
            }
        }
        return sessionTracker;
    }

    public static AdPlaceholder getAdPlaceholder() {
        return adPlaceholder;
    }

    public static SearchManager getSearchManager() {
        synchronized (appComponent) {
            if (ServiceLocator.searchManager == null) {
                ServiceLocator.searchManager = new SearchManager();
            }
        }
        return ServiceLocator.searchManager;
    }

    public static ErrorReporter getWebStateManager() {
        synchronized (appComponent) {
            if (ServiceLocator.webStateManager == null) {
                ServiceLocator.webStateManager = new ErrorReporter();
            }
        }
        return ServiceLocator.webStateManager;
    }

    /**
     * The transformer is bound to the appComponent current at the first call, and a later
     * setAppContext does not rebuild it.
     */
    public static StringTransformer getDeviceState() {
        synchronized (appComponent) {
            if (ServiceLocator.dataPolicy == null) {
                ServiceLocator.dataPolicy = new AppComponentStringTransformer(appComponent);
            }
        }
        return ServiceLocator.dataPolicy;
    }

    public static UiFactory getUiFactory() {
        synchronized (appComponent) {
            if (uiFactory == null) {
                uiFactory = new UiFactory();
            }
        }
        return uiFactory;
    }

    /**
     * Chosen by SDK level at first call. Level 24 or higher gets DeviceInfoApi24, levels 21 to 23
     * get DeviceInfoApi21, and anything below gets DeviceInfoDefault.
     */
    public static DeviceInfo getDeviceInfo() {
        synchronized (appComponent) {
            if (ServiceLocator.deviceInfo == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ServiceLocator.deviceInfo = new DeviceInfoApi24();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ServiceLocator.deviceInfo = new DeviceInfoApi21();
                } else {
                    ServiceLocator.deviceInfo = new DeviceInfoDefault();
                }
            }
        }
        return ServiceLocator.deviceInfo;
    }

    /**
     * Built with appComponent's context. initCore posts its start event, reads its state and
     * starts loading through it.
     */
    public static DownloadManager getDownloadManager() {
        synchronized (appComponent) {
            if (downloadManager == null) {
                downloadManager = new DownloadManager(appComponent.context);
            }
        }
        return downloadManager;
    }

    /** Makes the requests of the media streams that pages link to. */
    public static StreamRequests getStreamManager() {
        synchronized (appComponent) {
            if (streamManager == null) {
                streamManager = new StreamRequests();
            }
        }
        return streamManager;
    }

    /**
     * The StorageManager handed out is a SettingsStoreImpl.
     */
    public static StorageManager getStorageManager() {
        synchronized (appComponent) {
            if (ServiceLocator.storageManager == null) {
                ServiceLocator.storageManager = new SettingsStoreImpl();
            }
        }
        return ServiceLocator.storageManager;
    }

    /** The pages saved for offline reading. */
    public static SavedPagesManager getOfflineManager() {
        // Not cached here; each call goes to SavedPagesManager's own instance.
        return SavedPagesManager.getInstance();
    }

    public static MediaPlayer getMediaPlayer() {
        ThreadChecker.checkThread();
        if (ServiceLocator.mediaPlayer == null) {
            ServiceLocator.mediaPlayer = new MediaPlayer();
        }
        return ServiceLocator.mediaPlayer;
    }

    public static SessionManager getEventLog() {
        ThreadChecker.checkThread();
        if (ServiceLocator.sessionManager == null) {
            ServiceLocator.sessionManager = new SessionManagerImpl();
        }
        return ServiceLocator.sessionManager;
    }

    public static PreferenceCache getCookieStore() {
        ThreadChecker.checkThread();
        if (ServiceLocator.preferenceCache == null) {
            ServiceLocator.preferenceCache = new PreferenceCache();
        }
        return ServiceLocator.preferenceCache;
    }

    /**
     * Builds the ads stack once. A location fix is made from an experiment value and the tracker's
     * current location, wrapped in a dispatcher, and shared with whichever controller is chosen.
     */
    public static AdsFeature getAdsManager() {
        ThreadChecker.checkThread();
        if (ServiceLocator.adsManager == null) {
            LocationTracker tracker = getLocationTracker();
            int value = ((ExperimentValues) ExperimentProvider.getInstance().get()).value;
            Location location = tracker.location;
            LocationFix locationFix = new LocationFix(value, location);
            // The tracker keeps this fix, replacing any fix stored before.
            tracker.locationFix = locationFix;
            LocationDispatcher fix = new LocationDispatcher(locationFix);
            // When the experiment config enables the checked flag, the newer stack is built: a
            // feedback store posting to a main-looper handler, a stats recorder, a config manager,
            // an ad queue and AdsManager. Otherwise an AdsV1Controller is built with a cached
            // AdsFeedbackHelper. Both paths use the same dispatcher and FlagProviderEnabledCheck.
            boolean useNewAds = ((ExperimentConfig) ExperimentManager.getInstance().getConfig()).isEnabled(1073741824);
            FlagProviderEnabledCheck enabledCheck = new FlagProviderEnabledCheck();
            if (useNewAds) {
                Looper uiThread = Looper.getMainLooper();
                Handler handler = new Handler(uiThread);
                FeedbackStore feedbackStore = new FeedbackStore(
                        new FeedbackPrefs(getSharedPreferences(PrefFiles.ADS_FEEDBACK_STORE)), handler);
                StatsRecorder impl = new StatsRecorder(ServiceLocator.clock, feedbackStore,
                        getDeviceInfo(), getAdsConfig());
                AdConfigManager configManager = AdConfigManagerFactory.create(ServiceLocator.clock, getAdsConfig(),
                        getDeviceInfo(), feedbackStore, enabledCheck);
                // The recorder is attached to the config manager before the AdsManager receives
                // both.
                configManager.setStatsRecorder(impl);
                ServiceLocator.adsManager = new AdsManager(ServiceLocator.appContext, ServiceLocator.clock,
                        new AdQueue(ServiceLocator.clock, impl), configManager, fix, new PreloadConstants(), impl,
                        AppConfig.getInstance().getFeatures());
            } else {
                if (adsFeedbackHelper == null) {
                    adsFeedbackHelper = new AdsFeedbackHelper(getAdsConfig());
                }
                ServiceLocator.adsManager = new AdsV1Controller(ServiceLocator.appContext, fix,
                        adsFeedbackHelper, enabledCheck);
            }
        }
        return ServiceLocator.adsManager;
    }

    /**
     * True only after getAdsManager has run once; this check creates nothing.
     */
    public static boolean isAdsInitialized() {
        return ServiceLocator.adsManager != null;
    }

    /**
     * Built on first call with getTaskRunner's runner; this getter has no lock or thread check of
     * its own.
     */
    public static AdsConfig getAdsConfig() {
        if (ServiceLocator.adsConfig == null) {
            ServiceLocator.adsConfig = new AdsConfig(getTaskRunner());
        }
        return ServiceLocator.adsConfig;
    }

    public static ContextService getContextService() {
        ThreadChecker.checkThread();
        if (ServiceLocator.contextService == null) {
            ServiceLocator.contextService = new ContextService(ServiceLocator.appContext);
        }
        return ServiceLocator.contextService;
    }

    /**
     * The pool is created once from the shared ThreadPools and wrapped together with appContext.
     */
    public static ExecutorHolder getExecutorService() {
        ThreadChecker.checkThread();
        if (ServiceLocator.executor == null) {
            ExecutorService executorService = ServiceLocator.threadPools.createPool("firebase-pool", 2, 60);
            ServiceLocator.executor = new ExecutorHolder(ServiceLocator.appContext, executorService);
        }
        return ServiceLocator.executor;
    }
}
