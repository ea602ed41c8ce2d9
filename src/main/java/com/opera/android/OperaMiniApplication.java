/*
 * Application class that runs app startup for each process and routes the intents it is asked to
 * start. onCreate does base setup once, guarded by AppStartup.isBaseReady. The main process then
 * gets native libraries, resources, services, ads and session setup. Other processes only get
 * ProcessSetup with their process name. startActivity sends every intent through interceptIntent
 * first. A web link or ad URL is then posted on EventBus as an in-app navigation request instead
 * of being launched, and AdActivity intents are redirected to AdMobIntentInterceptor.
 */
package com.opera.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.android.gms.ads.AdActivity;
import com.opera.android.ads.admob.AdMobIntentInterceptor;
import com.opera.android.news.newsfeed.internal.NotificationsRequestWorker;
import com.opera.android.utilities.ProcessInfoProvider;

import java.io.File;
import java.util.Iterator;

import org.chromium.base.CommandLine;

import unnamed.AdUrlMatcher;
import unnamed.AdsConfigBuilder;
import unnamed.AdsInitializer;
import unnamed.AppStartup;
import unnamed.AppServices;
import unnamed.BaseApplication;
import unnamed.BuildInfo;
import unnamed.CoreStartup;
import unnamed.DeferredStartupTask;
import unnamed.ErrorReporter;
import unnamed.EventBus;
import unnamed.ExternalLinkSetup;
import unnamed.FavoriteRefresher;
import unnamed.FileUtils;
import unnamed.GcpHintsManager$1;
import unnamed.HintPrefs;
import unnamed.IntentUrlHandler;
import unnamed.LogSetup;
import unnamed.MemoryTrimmer;
import unnamed.NativeLibraries;
import unnamed.NavigationHost;
import unnamed.NavigationRequestBuilder;
import unnamed.NavigationRequestFactory;
import unnamed.NavigationSource;
import unnamed.NetworkUtils;
import unnamed.OauthStore;
import unnamed.OspManager;
import unnamed.ProcessSetup;
import unnamed.ProcessState;
import unnamed.ReleaseChannel;
import unnamed.ResourcesInstaller;
import unnamed.ServiceLocator;
import unnamed.SessionInit;
import unnamed.StartupFinisher;
import unnamed.StartupHelper;
import unnamed.StartupTracer;
import unnamed.TaskRunner;
import unnamed.ThreadChecker;
import unnamed.Tracer;
import unnamed.WarmupTask;
import unnamed.WrappedResources;

public class OperaMiniApplication extends BaseApplication {
    private Resources resources;
    private final Object resourcesLock = new Object();
    /**
     * Installed as the push handler in the constructor, so it is in place before attachBaseContext
     * and onCreate run.
     */
    private final StartupTracer startupTracer = new StartupTracer(this);

    public OperaMiniApplication() {
        ServiceLocator.setPushHandler(startupTracer);
    }

    /**
     * Returns true when the intent was turned into an in-app navigation and must not be launched.
     * An intent with any categories only takes the first branch. An intent with no categories only
     * takes the ad-URL branch.
     */
    public static boolean interceptIntent(Context context, Intent intent) {
        if (intent.getCategories() != null) {
            boolean isBrowsable = false;
            Iterator<String> iterator = intent.getCategories().iterator();

            while(iterator.hasNext()) {
                String category = iterator.next();
                if (Intent.CATEGORY_BROWSABLE.equals(category)) {
                    isBrowsable = true;
                    break;
                }
            }

            // Only an implicit VIEW intent with a data URI qualifies; an explicit component means
            // the caller chose a target.
            if (isBrowsable && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null && intent.getComponent() == null) {
                String url = intent.getDataString();
                if (URLUtil.isNetworkUrl(url) && !IntentUrlHandler.wasExternallyHandled(intent)) {
                    NavigationRequestBuilder requestBuilder = NavigationRequestFactory.create(url);
                    requestBuilder.source = NavigationSource.Link;
                    EventBus.post(requestBuilder.build());
                    return true;
                }
            }

            // Reached whenever a categorized intent was not consumed, so its externally-handled
            // mark never outlives this check.
            IntentUrlHandler.clearExternallyHandled(intent);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null && intent.getComponent() == null && !TextUtils.equals(intent.getPackage(), context.getPackageName()) && !intent.getBooleanExtra("com.opera.android.extra.DO_NOT_INTERCEPT", false)) {
            String url = intent.getDataString();
            // Only URLs that AdUrlMatcher recognizes are kept in-app; any other web link without
            // categories is launched normally.
            if (URLUtil.isNetworkUrl(url) && AdUrlMatcher.isAdUrl(url)) {
                NavigationRequestBuilder navigationRequestBuilder = NavigationRequestFactory.create(url);
                navigationRequestBuilder.source = NavigationSource.Ad;
                EventBus.post(navigationRequestBuilder.build());
                return true;
            }
        }

        return false;
    }

    /**
     * The app context is registered after super has attached the base context, so the registered
     * object can already resolve resources and services.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ServiceLocator.setAppContext(this);
    }

    /**
     * Creates the WrappedResources once, under the lock, so concurrent first calls cannot build
     * two wrappers. Later calls return the same instance.
     */
    public Resources getResources() {
        synchronized(this.resourcesLock) {
            if (this.resources == null) {
                this.resources = new WrappedResources(super.getResources());
            }
        }

        return this.resources;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Favorites react to configuration changes only in the main process; other processes go
        // straight to the default handling.
        if (ProcessInfoProvider.isMainProcess()) {
            FavoriteRefresher.applyConfiguration(this.getResources(), newConfig);
        }

        super.onConfigurationChanged(newConfig);
    }

    public void onCreate() {
        super.onCreate();
        if (ProcessInfoProvider.isMainProcess()) {
            this.startupTracer.begin("startup#core");
            // Reading INSTANCE forces CoreStartup's static initialization to run at this point of
            // startup; the local is otherwise unused.
            CoreStartup coreStartup = CoreStartup.INSTANCE;
        } else {
            ProcessSetup.setup(ProcessInfoProvider.getProcessName());
        }

        ThreadChecker.check();
        // Guards the one-time base setup, so repeated onCreate work in the same process skips
        // everything up to the Leanplum step.
        if (!AppStartup.isBaseReady) {
            AppStartup.application = this;
            AppStartup.isBaseReady = true;
            // On the developer channel the error reporter becomes the default uncaught-exception
            // handler. The previous handler is saved first, so the reporter can chain to it.
            if (BuildInfo.channel == ReleaseChannel.DEVELOPER && ServiceLocator.getWebStateManager() != null) {
                ErrorReporter errorReporter = ServiceLocator.getWebStateManager();
                ErrorReporter.prepare();
                errorReporter.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(errorReporter);
            }

            LogSetup.init();

            // A failure anywhere in tracer setup or loading the "util" library is reported unless
            // crash reporting is disabled. Startup then continues with flag 4096 instead of 1.
            try {
                Tracer tracer = Tracer.getInstance();
                ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), 0);
                // FLAG_SYSTEM set and FLAG_UPDATED_SYSTEM_APP not set
                tracer.isSystemApp = (ai.flags & 1) != 0 && (ai.flags & 128) == 0;
                tracer.dataDir = new File(NetworkUtils.getDataDirPath(ServiceLocator.getAppContext()));
                tracer.libsDir = this.getDir("libs", 0);
                // The ready flag is set only after the directories are assigned, just before the
                // first library load.
                tracer.ready.set(true);
                Tracer.loadLibrary("util");
                MemoryTrimmer.setFlags(1);
            } catch (Throwable e) {
                if (!NetworkUtils.isCrashReportingDisabled()) {
                    ErrorReporter.report(e);
                }

                MemoryTrimmer.setFlags(4096);
            }

            // Native libraries are loaded before resources are installed, and only in the main
            // process.
            if (ProcessInfoProvider.isMainProcess()) {
                NativeLibraries.load();
                ResourcesInstaller.install(this.getResources());
            }

            ProcessInfoProvider.ensureInitialized();
            // The command line is initialized once per process; developer builds also get the
            // crash-reporter switch.
            if (!CommandLine.isInitialized()) {
                CommandLine.d();
                if (BuildInfo.channel == ReleaseChannel.DEVELOPER) {
                    CommandLine.getInstance().appendSwitch("enable-crash-reporter");
                }
            }

            if (ProcessInfoProvider.isMainProcess()) {
                // With this switch, startup blocks here until a Java debugger attaches.
                if (CommandLine.getInstance().hasSwitch("wait-for-java-debugger")) {
                    Debug.waitForDebugger();
                }

                ServiceLocator.getNavigationHost().getExecutor().execute(WarmupTask.instance);
                FileUtils.trimCache(this.getCacheDir());
                // Second one-time guard: OAuth store init, the idle-mode receiver and the device
                // info refresh run at most once.
                if (!AppStartup.isLocaleReady) {
                    AppStartup.isLocaleReady = true;
                    OauthStore oauthStore = ServiceLocator.getOauthStore();
                    oauthStore.init();
                    // The device-idle broadcast exists from API 23 onward, so the receiver is only
                    // registered there.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        oauthStore.context.registerReceiver(oauthStore.deviceIdleReceiver, new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"));
                    }

                    ServiceLocator.getDeviceInfo().refresh();
                }

                AppServices.createLocationHelper();
                ProcessSetup.setup(this);
                ThreadChecker.check();
                // ProcessState is created lazily and kept if it already exists.
                if (ProcessState.instance == null) {
                    ProcessState.instance = new ProcessState();
                }

                MemoryTrimmer.register(new GcpHintsManager$1(), 32768);
                AdsConfigBuilder adsConfigBuilder = new AdsConfigBuilder();
                // Math.min(32, 50) resolves to 32 connections.
                adsConfigBuilder.maxConnections = Math.min(32, 50);
                adsConfigBuilder.retryCount = 0;
                adsConfigBuilder.timeoutMs = 2147483638;
                AdsInitializer.initialize(this, adsConfigBuilder.build());
                ServiceLocator.getExecutorService();
                StartupHelper.run();
                // Stores whether hints are allowed under "hints.allowed". apply() writes
                // asynchronously, so a read right after may still see the old value.
                boolean isHintFeatureAllowed = AppServices.createLocationHelper().areHintsAllowed();
                HintPrefs.getPrefs().edit().putBoolean("hints.allowed", isHintFeatureAllowed).apply();
                File dir = new File(this.getFilesDir(), "ospStorage");
                NavigationHost navigationHost = ServiceLocator.getNavigationHost();
                TaskRunner taskRunner = ServiceLocator.getTaskRunner();
                // OspManager is a lazily created singleton whose storage lives in
                // files/ospStorage.
                if (OspManager.instance == null) {
                    OspManager.instance = new OspManager(navigationHost, taskRunner, dir);
                }

                SessionInit.start();
                MemoryTrimmer.register(new DeferredStartupTask(this), 524288);
                ExternalLinkSetup.init(this);
                NotificationsRequestWorker.schedule();
                // setPackage limits the APP_START broadcast to this app's own receivers.
                Intent intent = new Intent("com.opera.android.action.APP_START");
                intent.setPackage(this.getPackageName());
                this.sendBroadcast(intent);
                ServiceLocator.getContextLazy().get();
                StartupFinisher.finish();
            }
        }

        // Runs on every onCreate in the main process, outside the one-time guard.
        boolean isLeanplumInitRequired = ProcessInfoProvider.isMainProcess();
        if (isLeanplumInitRequired) {
            AppServices.initLeanplum(this);
        }

    }

    /**
     * Intercepted intents never start an activity. An explicit AdActivity intent is retargeted to
     * AdMobIntentInterceptor before launch.
     */
    public void startActivity(Intent intent) {
        if (!interceptIntent(this, intent)) {
            if (intent.getComponent() != null && intent.getComponent().equals(new ComponentName(this, AdActivity.class))) {
                intent.setClass(this, AdMobIntentInterceptor.class);
            }

            super.startActivity(intent);
        }

    }
}
