/*
 * Brings the app up in stages. Each stage is guarded by a static flag, so calling it again returns
 * without repeating the work. initApp is the widest entry point: it runs initCore, which itself
 * runs initEnvironment, then the platform setup, and then initNativeLibrary, which calls
 * initEnvironment again as a no-op. Progress is reported through MemoryTrimmer.markDone with
 * numeric values, and later work is handed to MemoryTrimmer.runAfter instead of running inline.
 * ServiceLocator.setAppContext must have run before any entry point, because the services used
 * here are built from its context and component.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.opera.android.PushedContentHandler;
import com.opera.android.browser.obml.Reksio;

import java.io.File;

import org.chromium.base.PathUtils;

public final class AppStartup {
    /**
     * Guards the one-time feature setup block inside initEnvironment; it is set nowhere else, so
     * that block runs with the first initEnvironment call.
     */
    private static boolean isFeaturesReady;
    /**
     * Set by initApp just before it calls initNativeLibrary; that method also keeps its own guard
     * in isStorageReady, so a direct call elsewhere still runs its body only once.
     */
    private static boolean isNativeStarted;
    /**
     * Guards initNativeLibrary's body. Unlike the other entry points, that method does not call
     * ThreadChecker first.
     */
    private static boolean isStorageReady;

    /**
     * Set before any of initCore's work, so it reads true while that work is still running, and
     * also if that work threw.
     */
    public static boolean isCoreStarted;
    public static boolean isLocaleReady;
    /**
     * isEnvironmentReady guards initEnvironment and isUiReady guards initApp; both are set at the
     * start of their bodies.
     */
    private static boolean isEnvironmentReady;
    private static boolean isUiReady;

    public static Application application;

    public static boolean isBaseReady;

    /**
     * Runs the environment setup, starts loading downloads and preloading, then hands the download
     * state to MemoryTrimmer.runAfter with 16, the same value PostInitTask's PLATFORM step passes
     * to markDone.
     */
    public static void initCore() {
        ThreadChecker.checkThread();
        if (!isCoreStarted) {
            // The flag is set before the work, so a call made while this body runs returns at once
            // instead of repeating it.
            isCoreStarted = true;
            // When initApp calls initEnvironment right after this, that second call finds its flag
            // set and does nothing.
            initEnvironment(ServiceLocator.getAppContext());
            DownloadManager downloadManager = ServiceLocator.getDownloadManager();

            // The sticky start event is posted before DownloadLoadTask is started on the
            // navigation host's executor.
            EventBus.postSticky(new DownloadStartEvent(downloadManager, (byte) 0));
            DownloadState downloadState = downloadManager.state;
            new DownloadLoadTask((byte) 0).executeOnExecutor(ServiceLocator.getNavigationHost().getExecutor(), new Void[0]);

            Preloader preloader = Preloader.getInstance();
            PreloadExecutor executor = preloader.executor;
            PreloadCallback callback = new PreloadCallback(preloader);
            ThreadChecker.checkThread();
            File dir = ServiceLocator.getStorageDir();
            // The preload runs on PreloadExecutor's shared background executor, with the app's
            // private "opera" directory and a callback bound to the preloader singleton.
            PreloadExecutor.backgroundExecutor.execute(new PreloadRunnable(executor, dir, callback));

            MemoryTrimmer.runAfter(downloadState, 16);
        }
    }

    /**
     * Runs once. It records the device check, settles the EULA milestone, creates the feature
     * services and the session sync task, then queues PostInitTask's PLATFORM step.
     */
    public static void initEnvironment(Context context) {
        ThreadChecker.checkThread();
        if (!isEnvironmentReady) {
            isEnvironmentReady = true;
            // Milestone 8, the device passing its check, is marked when DeviceInfoCheck finds
            // nothing against it. On first run a failing device is also recorded.
            if (AppServices.getSettings().isFirstRun()) {
                if (DeviceInfoCheck.isUnsupported(context)) {
                    DeviceInfoCheck.setUnsupported(true);
                } else {
                    MemoryTrimmer.markDone(8);
                }
            } else if (!DeviceInfoCheck.isUnsupported(context)) {
                MemoryTrimmer.markDone(8);
            }
            // Either path ends with 32 marked: at once when the EULA flag is stored, or later
            // through the queued EULA step, which only marks 32.
            if (AppServices.getSettings().getBoolean("eula_privacy_accepted")) {
                MemoryTrimmer.markDone(32);
            } else {
                MemoryTrimmer.runAfter(new PostInitTask(PostInitStep.EULA), 65, 100);
            }
            ThreadChecker.checkThread();
            // The getters here are called for their side effect of creating each lazily built
            // service, in this order, before the two initializers run.
            if (!isFeaturesReady) {
                isFeaturesReady = true;
                ServiceLocator.getPreferenceCache();
                new ExperimentRegistry();
                EarlyInitializer.initialize();
                ServiceLocator.getCrashState();
                SecondaryInitializer.initialize();
                BundleStore sessionManager = ServiceLocator.getSessionManager();
                // A SyncTask is attached only when the session manager has none. SyncTask.obtain
                // receives the shared key and a factory that builds one for this manager.
                if (sessionManager.syncTask == null) {
                    sessionManager.syncTask = (SyncTask) SyncTask.obtain(BundleStore.syncKey, () -> new SyncTask(sessionManager));
                }
            }
            Reksio.init();
            MemoryTrimmer.runAfter(new PostInitTask(PostInitStep.PLATFORM), 297);
        }
    }

    /**
     * NEWSFEED and DISCOVER switch the media player into the matching mode and return true. NONE
     * and any other value change nothing and return false. A null tab throws NullPointerException
     * at the switch.
     */
    static boolean handleNavigationTab(NewsSource navigationTab) {
        boolean isHandled;
        switch (navigationTab) {
            case NEWSFEED:
                isHandled = true;
                ServiceLocator.getMediaPlayer().activateNewsFeed();
                break;
            case DISCOVER:
                isHandled = true;
                ServiceLocator.getMediaPlayer().activateDiscover();
                break;
            case NONE:
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    /**
     * Order matters here: SDK setup first, then initCore (which covers initEnvironment), WebView
     * setup, the pushed-content request, and the native library.
     */
    public static void initApp() {
        ThreadChecker.checkThread();
        if (!isUiReady) {
            isUiReady = true;
            Context appContext = ServiceLocator.getAppContext();
            SdkInitializer.setApplicationId("YOUR_APP_ID");
            SdkInitializer.initialize(appContext);
            initCore();
            initEnvironment(appContext);
            WebViewInit.init(appContext);
            PushedContentHandler.requestIfNeeded();

            ThreadChecker.checkThread();
            if (!isNativeStarted) {
                isNativeStarted = true;
                StartupMetrics.start();
                initNativeLibrary();
            }
            // A first run goes to the applinks call with AppLinkCallback.instance. Later runs
            // handle tabs only once the EULA flag is stored; when neither holds, no tab handling
            // happens.
            if (AppServices.getSettings().isFirstRun()) {
                com.facebook.applinks.a.a(ServiceLocator.getAppContext(), AppLinkCallback.instance);
            }
            else if (AppServices.getSettings().getBoolean("eula_privacy_accepted")) {
                if (!handleNavigationTab(AppServices.getTracker().getCurrentTab())) {
                    // Waits for the first handled tab, then unregisters itself.
                    AppServices.getTracker().addListener(new NavigationTabListener() {
                        @Override
                        public final void onTabChanged(NewsSource tab) {
                            if (handleNavigationTab(tab)) {
                                AppServices.getTracker().removeListener(this);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * When tracing is enabled, checks whether the unpacked library file exists and is current. It
     * installs the file or marks 4, then queues the favorites step and the library load. With
     * tracing off, only the environment and PathUtils setup run.
     */
    public static void initNativeLibrary() {
        if (!isStorageReady) {
            isStorageReady = true;
            Context appContext = ServiceLocator.getAppContext();
            initEnvironment(appContext);
            PathUtils.a("opera", appContext);

            Tracer tracer = Tracer.getInstance();
            if (tracer.enabled.get()) {
                Tracer.prepare();
                File mainLib = tracer.getLibraryFile();
                int version = NetworkUtils.getVersionCode(appContext);
                boolean exists = mainLib.exists();
                boolean upToDate;
                // A version code of Integer.MAX_VALUE uses timestamps instead of the stored
                // version. The file counts as current when modified after the package's last
                // update and not later than now. With lastUpdateTime 1000 and now 2000, a file
                // modified at 1500 is current, 900 is stale, and 2500 is rejected as lying in the
                // future.
                if (version == Integer.MAX_VALUE) {
                    upToDate = mainLib.lastModified() > NetworkUtils.getPackageInfo(appContext).lastUpdateTime
                            && mainLib.lastModified() <= System.currentTimeMillis();
                } else {
                    // Otherwise the stored "mainlib.unpacked.version" must equal the version code.
                    // A missing entry reads 0, so version 42 with nothing stored counts as not
                    // current.
                    upToDate = ServiceLocator.getSharedPreferences(PrefFiles.LIBRARY_MANAGER).getInt("mainlib.unpacked.version", 0) == version;
                }
                // A missing or stale file leads to an install. The InstallTask runs only when 1 is
                // already marked done; otherwise the callback gets onComplete(false) with no
                // install attempt.
                if (!(exists && upToDate)) {
                    NativeLibraryInstaller installer = new NativeLibraryInstaller(appContext);
                    String source = Tracer.getSourcePath();
                    File main = tracer.getLibraryFile();
                    InstallCallback callback = new LibraryInstallCallback(tracer, appContext);
                    if (MemoryTrimmer.isDone(1)) {
                        AsyncTaskExecutor.execute(new InstallTask(installer, source, main, callback), new Void[0]);
                    } else {
                        callback.onComplete(false);
                    }
                } else {
                    MemoryTrimmer.markDone(4);
                }

                // Both follow-ups are queued whether the file was current, is being installed, or
                // was skipped.
                MemoryTrimmer.runAfter(new PostInitTask(PostInitStep.FAVORITES), 529);
                MemoryTrimmer.runAfter(new NativeLibraryLoadTask(appContext), 5);
            }
        }
    }
}
