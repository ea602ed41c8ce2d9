/*
 * Static accessors for app-wide services, most of them created lazily on first request and kept in
 * static fields. Creation of the settings manager, visibility registry, news sources, ad requester
 * and Leanplum config is synchronized on appComponent, while the usage tracker is guarded by a
 * thread check instead. initLeanplum starts the Leanplum SDK once, guarded by the config's started
 * flag, and only when enough time has passed since the last recorded launch. The class also has
 * small window helpers for focus and fullscreen checks.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.messagetemplates.OperaAlert;
import com.leanplum.messagetemplates.OperaConfirm;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

public final class AppServices extends ServiceLocator {

    private static UsageTracker tracker;
    private static LeanplumConfig leanplumConfig;
    private static SettingsManager settingsManager;
    private static AppVisibility appVisibility;
    private static NewsSources newsSources;
    private static OnlineAdRequester adRequester;

    /**
     * Starts Leanplum if it hasn't already been started and the minimum interval since the last
     * launch has passed.
     */
    public static void initLeanplum(Application application) {

        // SDK use is recorded even when the start below is skipped.
        ServiceLocator.getExecutorService().recordSdkUse(ThirdPartySdk.LEANPLUM);
        LeanplumConfig leanplumConfig = getLeanplumConfig();
        if (leanplumConfig.started) {
            return;
        }
        LeanplumLaunchSettings leanplumExclusion = leanplumConfig.launchSettings;
        long minIntervalHours = leanplumExclusion.getMinIntervalHours();

        // A negative interval means Leanplum is never started here; zero allows a start on any
        // call until started is set.
        if (minIntervalHours >= 0) {
            long currentTime = System.currentTimeMillis();
            long timeOfLastLaunch = leanplumExclusion.prefsHolder.getPreferences().getLong("last_launch_time_ms", 0);
            // Starts when the clock reads earlier than the stored launch time or when the interval
            // has elapsed. Example: with 24 hours and a last launch at time t, a call at t+23h is
            // skipped and a call at t+25h starts. A missing key reads as 0.
            if (currentTime < timeOfLastLaunch || (currentTime >= timeOfLastLaunch + TimeUnit.HOURS.toMillis(minIntervalHours))) {
                String leanplumDeviceId = leanplumConfig.launchSettings.getDeviceId();
                // Set before any SDK call, so later calls return early even if a call below
                // throws.
                leanplumConfig.started = true;
                // Lifecycle callbacks, location collection, the device id and the app id are all
                // configured before Leanplum.start.
                LeanplumActivityHelper.enableLifecycleCallbacks(application);
                Leanplum.disableLocationCollection();
                Leanplum.setDeviceId(leanplumDeviceId);
                if (leanplumConfig.developmentMode) {
                    Leanplum.setAppIdForDevelopmentMode(leanplumConfig.appId, leanplumConfig.appKey);
                } else {
                    Leanplum.setAppIdForProductionMode(leanplumConfig.appId, leanplumConfig.appKey);
                }

                // The message templates and extra setup are registered after start; the session
                // observer is constructed here and its reference is not kept.
                Leanplum.start(application, leanplumDeviceId, leanplumConfig.userAttributes);
                OperaAlert.register(application);
                OperaConfirm.register(application);
                LeanplumSetup.install(application);
                new LeanplumSessionObserver(application);
            }
        }
    }

    /**
     * Returns true if the search field has focus.
     */
    public static boolean isSearchFieldFocused(Window window) {
        // True only when a view has focus and that view's id is search_field.
        View view = window.getCurrentFocus();
        return (view != null && view.getId() == R.id.search_field ? (EditText) view : null) != null;
    }

    /**
     * Whether the window hides the status bar.
     */
    public static boolean isFullscreen(Window window) {
        // Tests FLAG_FULLSCREEN as a bit in the window's layout flags.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Lazily creates the single SettingsManager; getSettingsManager and getSettings return this
     * same instance.
     */
    public static SettingsManager createLocationHelper() {
        synchronized (appComponent) {
            if (settingsManager == null) {
                settingsManager = new SettingsManager();
            }
        }
        return settingsManager;
    }

    /** The features the server enables for this install. */
    public static FeatureConfig getFeatures() {
        return AppConfig.getInstance().getFeatures();
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static StartPageConfig getStartPageConfig() {
        return new StartPageConfig();
    }

    public static SettingsManager getSettingsManager() {
        return createLocationHelper();
    }

    public static SettingsManager getSettings() {
        return createLocationHelper();
    }

    /** Tells observers when the app comes to the foreground or leaves it. */
    public static AppVisibility getObserverRegistry() {
        // Built from the application context rather than from an Activity.
        synchronized (appComponent) {
            if (appVisibility == null) {
                appVisibility = new AppVisibility((Application) getAppContext().getApplicationContext());
            }
        }
        return appVisibility;
    }

    /**
     * Lazy creation without locking; ThreadChecker.check runs first on every access. The tracker's
     * observer is registered with the visibility registry once, when the tracker is created.
     */
    public static UsageTracker getTracker() {
        ThreadChecker.check();
        if (tracker == null) {
            tracker = new UsageTracker();
            getObserverRegistry().register(tracker.observer);
        }
        return tracker;
    }

    /**
     * Returns a new NewsSettings on every call, all sharing the one tracker.
     */
    public static NewsSettings getNewsSettings() {
        return new NewsSettings(getTracker());
    }

    public static NewsSources getNewsSources() {
        synchronized (appComponent) {
            if (newsSources == null) {
                newsSources = new NewsSources();
            }
        }
        return newsSources;
    }

    public static OnlineAdRequester getAdRequester() {
        synchronized (appComponent) {
            if (adRequester == null) {
                adRequester = new OnlineAdRequester();
            }
        }
        return adRequester;
    }

    /**
     * Created once and shared; initLeanplum and ThirdPartyToolsConfig both read its launch
     * settings.
     */
    public static LeanplumConfig getLeanplumConfig() {
        synchronized (appComponent) {
            if(leanplumConfig == null)
                leanplumConfig = new LeanplumConfig(getAppContext(),
                        "YOUR_LEANPLUM_APP_ID","YOUR_LEANPLUM_PRODUCTION_KEY");
        }
        return leanplumConfig;
    }
}
