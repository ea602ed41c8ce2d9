/*
 * Base activity for the browser's main screen: it builds the toolbar, omnibox, bottom bar and
 * menus, sends user actions to tabs and fragments, and ties app-wide services to its own
 * lifecycle. onCreate inflates the layout and toolbars, or redirects and finishes early.
 * initializeUi later wires the browser fragment, tab engines, start page and startup work exactly
 * once, and onDestroy tears most of these down again. Fragment shows pass through enqueue, which
 * parks operations in startupState until startup is ready and not blocked. Attached fragments are
 * tracked in fragmentStack, whose top entry receives back and menu keys. Lifecycle callbacks also
 * drive session timing, hint persistence, permission results and update prompts, and killApp and
 * scheduleRestart shut the app down or relaunch it through an alarm.
 */
package unnamed;

import android.animation.Animator;
import android.arch.lifecycle.ViewModelProvider;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doffman.dragarea.DragArea;
import com.opera.android.AirplaneModeChangeReceiver;
import com.opera.android.Dimmer;
import com.opera.android.FindInPage;
import com.opera.android.LoadingView;
import com.opera.android.OmniBar;
import com.opera.android.OperaMainActivityViewModel;
import com.opera.android.OperaMenu;
import com.opera.android.OperaMenuUpdateListener;
import com.opera.android.OperaMenuViewModel;
import com.opera.android.OperaMiniApplication;
import com.opera.android.R;
import com.opera.android.ScreenOffReceiver;
import com.opera.android.TabBar;
import com.opera.android.amazon.AmazonAssistantIntegration;
import com.opera.android.app_widget.SearchAndFavoritesWidgetProvider;
import com.opera.android.autocomplete.Suggestion;
import com.opera.android.bar.ActionBar;
import com.opera.android.bar.BlinkingSearchBottomNavbar;
import com.opera.android.bar.BottomNavigationBarView;
import com.opera.android.bar.BottomNavigationBarViewModel;
import com.opera.android.bar.BottomToolBarContainer;
import com.opera.android.bar.CommentToolBar;
import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.dialog.BlacklistedUrlSheet;
import com.opera.android.browser.obml.MiniGLView;
import com.opera.android.browser.obml.Platform;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.ProgressBar;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.custom_views.RootView;
import com.opera.android.custom_views.SplashView;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.downloads.DownloadService;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.readermode.DefaultReaderModeDialog;
import com.opera.android.readermode.SwitchToReaderModeDialog;
import com.opera.android.search.NewSearchBar;
import com.opera.android.settings.SettingsManager;
import com.opera.android.snackbar.SnackbarLayout;
import com.opera.android.tabui.MultiRendererGLSurfaceView;
import com.opera.android.tabui.TabGalleryContainer;
import com.opera.android.tabui.TabGalleryModeToolbar;
import com.opera.android.tabui.TabGalleryToolbar;
import com.opera.android.utilities.JpegUtils;
import com.opera.android.utilities.ShortcutManagerHelper;
import com.opera.mini.android.Browser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Concrete subclasses supply the settings fragment and the browser engine through the two abstract
 * factory methods. Many fields below are only assigned in onCreate or initializeUi, so code that
 * can run before initializeUi must not assume uiManager, startPageController, speedDialController
 * or tabThumbnailer are set.
 */
public abstract class BrowserActivity extends BaseActivity implements FragmentTracker,
        MenuDelegate,
        OperaMenuHost,
        UrlOpener,
        TabBarListener,
        SettingsOpener,
        SuggestionListener,
        TabDelegate,
        TabMenuListener,
        HintHost,
        SheetHost,
        SearchFieldListener,
        TabGalleryListener,
        FragmentShower,
        TaskSink {
    /**
     * Process-wide count of constructed instances; each instance takes the incremented value as
     * its instanceId, so lifecycle log lines from overlapping activities can be told apart.
     */
    private static int sInstanceCount;
    /**
     * Ten seconds in milliseconds. handleDeferredDeepLink compares its deadline against
     * SystemClock.elapsedRealtime, so a deadline built from this value must use that same clock.
     */
    static final long deepLinkTimeoutMillis = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Created lazily by initTabGallery, either from updateTabBar when the tab bar is off or from
     * showTabGallery; it stays null until one of them runs.
     */
    TabGalleryController tabGalleryController;
    /**
     * Set once the gallery ViewStub has been inflated. A ViewStub can be inflated only once, so
     * showTabGallery checks this flag before looking the stub up again.
     */
    boolean tabGalleryInflated;
    /**
     * Null until updateTabBar first runs with the tab bar setting on; after that it is kept even
     * if the setting is turned off.
     */
    TabBar tabBar;
    View overlayView;
    BottomToolBarManager bottomToolBarManager;
    private BottomNavigationBarView bottomNavBar;
    BottomBarController bottomNavPresenter;
    private CommentToolBar commentToolBar;
    FindInPage findInPage;
    ActivityResultHelper activityResultCallbacks;
    TabThumbnailer tabThumbnailer;
    private AmazonAssistantIntegration amazonAssistant;
    BannerController bannerController;
    /**
     * Toolbar height in pixels, read in onCreate before the first updateToolbarOffset call, which
     * adds it into the shared toolbar offset.
     */
    private int toolbarHeight;
    Tab currentTab;
    /**
     * While true, restoreFocus leaves keyboard focus where it is.
     */
    boolean focusLocked;
    PopupContainer popupContainer;
    DefaultBrowserPrompt defaultBrowserPrompt;
    /**
     * When true, canShowReaderModeDialog always returns false.
     */
    boolean interactionBlocked;
    /**
     * Set by onStop and consumed by the next onStart, which then posts one AppResumedEvent, so
     * only a return from the background produces that event and the first start does not.
     */
    private boolean pendingResumeEvent;
    MiniGLView miniGlView;
    ProgressBarController progressBarController;
    /**
     * Hosts for which a turbo WebView tab is drawn with the direct-connection progress colours;
     * see updateProgressBarForTab.
     */
    HostCache<String> turboHostMap;
    /**
     * Once set by disableShortcuts, canCreateShortcut returns false for the rest of this
     * instance's life.
     */
    boolean shortcutDisabled;
    private MainViewModelFactory viewModelFactory;
    SpeedDialController speedDialController;
    private ExternalIntentHandler externalIntentHandler;
    private Toast toast;
    protected OmniBar omniBar;
    protected ProgressBar progressBar;
    protected Dimmer dimmer;
    protected OperaMenu operaMenu;
    protected PageLoader pageLoader;
    protected OperaMenu activeMenu;
    protected TopToolbarContainer topToolbarContainer;
    protected ActionBar actionBar;
    protected TabManager tabManager;
    public UiManager uiManager;
    protected StartPageController startPageController;
    SidebarController sidebarController;
    /**
     * True when onCreate redirected to another activity or refused to create. onDestroy then skips
     * the full teardown, because none of the views or controllers were built.
     */
    private boolean createdEarly;
    private Dimmer splashDimmer;
    RootView rootView;
    /**
     * Assigned at construction from the static counter, so the first instance logs with id 1, the
     * second with id 2, and so on.
     */
    private final int instanceId = ++sInstanceCount;
    final ScreenStateMonitor screenStateMonitor = new ScreenStateMonitor(this);
    protected final LifecycleState lifecycleState = LifecycleState.getInstance();
    final SnackbarQueue snackbarQueue = new SnackbarQueue();
    final InfoBarManager startupManager = new InfoBarManager(this);
    protected final ToolbarDimmerListener toolbarEventListener = new ToolbarDimmerListener(this, (byte) 0);
    private final MenuDimmerListener menuAnimationListener = new MenuDimmerListener(this, (byte) 0);
    PageMode pageMode = PageMode.None;
    final LoadingIndicator loadingIndicator = new LoadingIndicator(this);
    /**
     * API 19 and later gets the KitKat helper and older releases the legacy one. onCreate later
     * gives it the window, before any fullscreen call.
     */
    public final SystemBarsHelper systemBarsHelper = Build.VERSION.SDK_INT >= 19
            ? new KitKatSystemBarsHelper((byte) 0)
            : new LegacySystemBarsHelper((byte) 0);
    public final MenuFactory windowHolder = new MenuFactory();
    final IntentDispatcher shareHelper = new IntentDispatcher();
    final TrimMemoryListener resumeHelper = new TrimMemoryListener(this, (byte) 0);
    /**
     * Stack of attached Dismissable fragments kept in attach order. top() feeds back presses and
     * menu keys, and changes to the stack notify fragmentStackListener.
     */
    private final DismissableStack fragmentStack = new DismissableStack();
    final ToolbarOffsetController toolbarOffsetController = new ToolbarOffsetController(this);
    private final Runnable pendingPostRunnable = new BackgroundTrimRunnable(this);
    protected final StartupState startupState = new StartupState(this);
    /**
     * Every receiver registered through registerActionReceiver, kept so onDestroy can unregister
     * each one and then clear the set.
     */
    private final Set<BroadcastReceiver> registeredReceivers = new HashSet<>();
    final ConfigChangeNotifier configChangeNotifier = new ConfigChangeNotifier();
    /**
     * Set only by scheduleRestart. onDestroy checks it to arm the relaunch alarm.
     */
    private boolean restartScheduled = false;
    public EventQueue eventQueue = new EventQueue();
    private final FragmentStackObserver fragmentStackListener = new FragmentStackObserver(this, (byte) 0);

    /**
     * The stack listener is attached in the constructor, so even the earliest onFragmentAttached
     * call is observed.
     */
    public BrowserActivity() {
        fragmentStack.addListener(fragmentStackListener);
    }

    /**
     * Reports the toolbar as collapsed; sendToolbarState posts nothing unless the panel fragment
     * is visible.
     */
    static void resetToolbarState(BrowserActivity activity) {
        activity.sendToolbarState(false);
    }

    /**
     * The bookmarks fragment is shown by posting a show operation rather than committing a
     * transaction here, so it goes through the same queueing as other fragments. It goes on the
     * back stack under the name "bm", which isTopFragmentTag can match.
     */
    static void openBookmarks(BrowserActivity activity) {
        BookmarksFragment fragment = new BookmarksFragment();
        fragment.dragArea = activity.getDragArea();
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(fragment);
        builder.backStackName = "bm";
        builder.addToBackStack = true;
        EventDispatcher.post(builder.build());
    }

    /**
     * The start-page URL used for new tabs and for the start-page shortcut.
     */
    static String startPageUrl() {
        return "operaui://startpage";
    }

    static void refreshFeed() {
        FeedController.getInstance().refresh();
    }

    /**
     * The deferred action waits for the menu's hide animation when a menu is open. Otherwise it
     * runs right away on the calling thread.
     */
    static void runAfterClosingMenu(BrowserActivity activity) {
        Runnable runnable = new DeferredMenuAction(activity);
        if (activity.activeMenu != null) {
            activity.closeOperaMenu(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The flag must be set before killApp runs, because killApp finishes the activity and
     * onDestroy reads the flag to schedule the relaunch alarm.
     */
    final void scheduleRestart() {
        restartScheduled = true;
        killApp(false);
    }

    /**
     * Root-view touch tracking is on only while the start page reports itself showing and the main
     * content container is visible. A missing container or start-page controller turns it off.
     */
    final void updateRootViewState() {
        if (this.rootView != null) {
            View view = getContentContainer();
            boolean startPageVisible = startPageController != null && startPageController.isShowing
                    && view != null && view.getVisibility() == View.VISIBLE;
            this.rootView.touchTracking = startPageVisible;
        }
    }

    /**
     * Shows the search shortcut in one of two places. The omnibox button appears when navigation
     * is not compact, and the bottom bar highlight appears when it is, in both cases only with ads
     * enabled and non-basic start-page content. The two conditions never hold together, so at most
     * one is active.
     */
    final void updateSearchButtonState() {
        boolean adsEnabled = AdsV1Controller.isAdsEnabled();
        boolean hasStartPageContent = AppServices.createLocationHelper().getStartPageContent() != StartPageContent.BASIC;
        boolean compactNavigation = AppServices.createLocationHelper().getBottomNavigationMode() == BottomNavigationMode.COMPACT;
        omniBar.setSearchButtonVisible(!compactNavigation && adsEnabled && hasStartPageContent);
        BottomBarController presenter = bottomNavPresenter;
        boolean highlighted = compactNavigation && adsEnabled && hasStartPageContent;
        // The bottom bar is refreshed only when the highlight actually changes, which avoids
        // redundant redraws on repeated settings callbacks.
        if (presenter.searchHighlighted != highlighted) {
            presenter.searchHighlighted = highlighted;
            presenter.refresh();
        }
    }

    /**
     * Does nothing if the splash view is already gone, so repeated calls are harmless. Otherwise
     * the splash is hidden, removed from its parent and dropped from the splash dimmer, and a
     * follow-up runnable is posted.
     */
    static void removeSplashView(BrowserActivity activity) {
        SplashView view = (SplashView) activity.findViewById(R.id.splash_view);
        if (view != null) {
            view.setVisibility(View.GONE);
            ((ViewGroup) view.getParent()).removeView(view);
            ((Dimmer) activity.findViewById(R.id.splash_dimmer)).hide(view);
            ThreadChecker.post(new SplashRemovedRunnable(activity));
        }
    }

    /**
     * Despite its name, only the progress bar colours are set: private mode uses the private
     * status-bar colour, any other mode the current accent colour.
     */
    final void updateProgressBarPosition() {
        final int color = isPrivateMode() ? ResourceUtils.getColor(this, R.color.private_mode_status_bar)
                : FeatureFlags.getAccentColor();
        progressBar.setColors(0, -1, color);
    }

    /**
     * The root view doubles as the drag area handed to the start page and the bookmarks fragment.
     */
    final DragArea getDragArea() {
        return (DragArea) findViewById(R.id.root_view);
    }

    /**
     * Returns true only when find-in-page was visible and has been closed, so callers can treat
     * the key or gesture as consumed.
     */
    final boolean closeFindInPageIfVisible() {
        if (findInPage != null && findInPage.getVisibility() == View.VISIBLE) {
            findInPage.close();
            return true;
        }
        return false;
    }

    /**
     * Applies the tab-bar setting. When it is on, the bar is inflated once and filled from the tab
     * list; either way the toolbar layout, comment toolbar, menu and toolbar offset are refreshed.
     * When it is off, thumbnail previews are scheduled for every tab.
     */
    final void updateTabBar() {
        boolean shouldShowTabBar = AppServices.createLocationHelper().isTabBarEnabled();
        // Inflation happens only the first time; later calls with the bar already present skip
        // straight to the layout refresh.
        if (shouldShowTabBar && tabBar == null) {
            tabBar = (TabBar) ((ViewStub) findViewById(R.id.tab_bar_stub)).inflate();
            TabBar bar = tabBar;
            TabList tabs = this.tabManager;
            List<Tab> list = tabs.getTabs();
            Tab activeTab = tabs.getActiveTab();
            boolean privateMode = activeTab != null && TabBar.isPrivateTab(activeTab);
            if (privateMode != bar.isInPrivateMode()) {
                bar.setPrivateMode(privateMode);
            }
            // Animations are turned off while the existing tabs are added one after another, so
            // restoring many tabs does not play an insert animation for each one.
            bar.animationsEnabled = false;
            Tab previous = null;
            for (Tab tab : list) {
                bar.addTab(tab, previous);
                previous = tab;
            }
            // With zero tabs the tab container is hidden instead of showing an empty strip.
            bar.tabsContainer.setVisibility(bar.tabViews.isEmpty() ? View.GONE : View.VISIBLE);
            // The add-tab button is selected only below 99 tabs, the same cap showTabsContextMenu
            // uses for its new-tab item.
            bar.addTabButton.setSelected(tabs.getTabCount() < 99);
            bar.selectTab(activeTab);
            bar.animationsEnabled = true;
            bar.applyPrivateMode(privateMode);
            EventDispatcher.register(new TabBarEventHandler(bar, (byte) 0), ThreadMode.Main);
            tabBar.listener = this;
            this.actionBar.tabBar = tabBar;
            // If startup finished before the bar was inflated, its animations are switched on here
            // as well.
            if (startupState.isReady()) {
                tabBar.animationsEnabled = true;
            }
        }
        topToolbarContainer.updateLayout();
        this.actionBar.updateTabBar();
        updateCommentToolBar();
        if (operaMenu != null) {
            OperaMenu.refreshIfVisible(operaMenu);
        }
        // The offset includes the tab bar height only when the bar is shown; see
        // updateToolbarOffset.
        updateToolbarOffset(shouldShowTabBar);
        // Without a tab bar, the gallery is the way to switch tabs, so each tab gets a preview
        // runnable scheduled.
        if (!shouldShowTabBar) {
            if (tabGalleryController == null) {
                initTabGallery();
            }
            if (this.tabManager.getTabCount() > 0) {
                // Order the tabs outwards from the active one, alternating sides
                List<Tab> ordered = new LinkedList<>();
                // Example: tabs A B C D E with C active. C is removed and index stays 2; the loop
                // then takes B and D, then A and E, giving B D A E.
                List<Tab> remaining = new LinkedList<>(this.tabManager.getTabs());
                int index = remaining.indexOf(this.tabManager.getActiveTab());
                remaining.remove(index);
                // Each pass steps index left by one, clamped at 0, takes the tab there, and then
                // takes the tab that slid into the same index, if there is one.
                while (!remaining.isEmpty()) {
                    index--;
                    index = Math.max(0, index);
                    ordered.add(remaining.remove(index));
                    if (remaining.size() > index) {
                        ordered.add(remaining.remove(index));
                    }
                }
                // Previews are staggered by one second each: for B D A E they run after 1000,
                // 2000, 3000 and 4000 ms, so the captures do not all run together.
                int waitTime = 1000;
                for (Tab tab : ordered) {
                    ThreadChecker.postDelayed(new TabPreviewRunnable(this, tab), waitTime);
                    waitTime += 1000;
                }
            }
        }
    }

    /**
     * Always returns true, so it can be used directly as a handled result.
     */
    static boolean disableShortcuts(BrowserActivity activity) {
        activity.shortcutDisabled = true;
        return true;
    }

    /**
     * Relaunches the app about one second from now through a one-shot pending intent. The RTC
     * alarm type uses wall-clock time and does not wake a sleeping device.
     */
    private void scheduleRestartAlarm() {
        Intent intent = IntentFactory.create(getBaseContext(), ActivityTarget.MINI_ACTIVITY);
        intent.setAction(Intent.ACTION_MAIN);
        // The launch comes from an alarm, outside any activity, so the new-task flag is required
        // to start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, pendingIntent);
    }

    /**
     * The window flag mask 1024 is set when the fullscreen setting is ENABLED and cleared
     * otherwise, so calling this again after a settings change keeps the window in step.
     */
    final void applyFullscreenFlags() {
        boolean hideStatusBar = AppServices.createLocationHelper().getFullscreenMode() == FullscreenMode.ENABLED;
        if (hideStatusBar) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().setFlags(0, 1024);
        }
    }

    /**
     * Safe to call before a page loader exists; nothing happens then.
     */
    final void cancelPageLoad() {
        if (pageLoader != null) {
            pageLoader.cancel();
        }
    }

    /**
     * The main content container, which also gets focus back in restoreFocus.
     */
    final ViewGroup getContentContainer() {
        return (ViewGroup) findViewById(R.id.main_container);
    }

    final PullSpinner getPullSpinner() {
        return (PullSpinner) findViewById(R.id.pull_spinner);
    }

    /**
     * One-time wiring of everything that needs the browser fragment and uiManager. It is guarded
     * by startupState.uiInitialized, so a second call does nothing.
     */
    static void initializeUi(BrowserActivity activity) {
        if (!activity.startupState.uiInitialized) {
            ClipboardUtils.clipboardService = ServiceLocator.getAppContext().getSystemService("clipboard");
            activity.findViewById(R.id.browser_fragment_container).setVisibility(View.VISIBLE);
            BrowserFragment fragment = activity.getBrowserFragment();
            // uiManager must exist before the steps below, because the omnibox, the tab listener,
            // the start page and the menu host all take it or its request queue.
            activity.uiManager = new UiManager(activity, activity, activity, activity, activity.getDragArea());
            activity.omniBar.uiManager = activity.uiManager;
            activity.tabManager.addListener(activity.uiManager.requestQueue);
            activity.miniGlView = (MiniGLView) activity.findViewById(R.id.mini_gl_view);
            // Two tab factories are registered, one drawing into the GL view and one into the
            // WebView container. Each factory's toolbar handler is attached to the top toolbar
            // just below.
            fragment.addTabFactory(new ObmlTabFactory(activity.miniGlView, fragment, activity));
            fragment.addTabFactory(new WebViewTabFactory(fragment.webViewContainer, activity));
            TopToolbarContainer toolbar = activity.topToolbarContainer;
            fragment.topToolbar = toolbar;
            for (TabFactory factory : fragment.tabFactories) {
                factory.getToolbarHandler().attach(toolbar);
            }
            fragment.popupHost.attach(toolbar);
            // The browser engine is created by the concrete subclass and stored process-wide.
            BrowserEngine.current = activity.createBrowserEngine();
            fragment.pullSpinner = activity.getPullSpinner();
            fragment.activityResultHelper = activity.activityResultCallbacks;
            fragment.snackbarQueue = activity.snackbarQueue;
            fragment.requestQueue = activity.uiManager.requestQueue;
            fragment.fullscreenListener = new BrowserActivity$24(activity);
            ExternalSchemeHandler.setDelegate(activity);
            activity.tabThumbnailer = new TabThumbnailer(activity.tabManager);
            // Sync is started only when the feature is available, and the activity is attached to
            // sync only for a logged-in account.
            if (SyncFeature.isAvailable()) {
                ServiceLocator.initSync();
                if (SyncAccount.isLoggedIn()) {
                    ServiceLocator.getSyncManager().attachActivity(activity);
                }
            }
            NewSearchBar.init();
            BarPosition position = activity.actionBar.position;
            TabList tabs = activity.tabManager;
            ActionBar actionBar = activity.actionBar;
            StartPageTabSource tabSource = new StartPageTabSource(tabs);
            // The start page takes many collaborators built earlier, including the bottom bar
            // presenter from onCreate, so it has to come after them.
            activity.startPageController = new StartPageController(activity,
                    (DragArea) activity.findViewById(R.id.root_view), tabSource, position, activity.eventQueue, actionBar,
                    activity.configChangeNotifier, activity.bannerController, activity.bottomNavPresenter,
                    activity.uiManager);
            // The same controller serves both the "startpage" and "default" page names.
            fragment.registerPage("startpage", activity.startPageController);
            fragment.registerPage("default", activity.startPageController);
            fragment.registerPage("test", new TestTabFactory(activity));
            // The ads debug page is registered only in debug builds, and only if that name is not
            // already taken.
            if (DebugSettings.enabled && !fragment.hasPage("ads-debug")) {
                fragment.registerPage("ads-debug", new AdsDebugPage(activity));
            }
            activity.updateRootViewState();
            activity.sidebarController.container = (ViewGroup) activity.findViewById(R.id.sidebar_container);
            activity.dimmer = (Dimmer) activity.findViewById(R.id.dimmer);
            LoadingView loadingView = (LoadingView) activity.findViewById(R.id.loading_view);
            loadingView.actionBar = activity.actionBar;
            LoadingIndicator indicator = activity.loadingIndicator;
            indicator.tabs = activity.tabManager;
            indicator.view = loadingView;
            // The loading view starts from the current loading event's state instead of waiting
            // for the next change.
            indicator.view.setState(indicator.toState(LoadingEvent.current()));
            activity.popupContainer = new PopupContainer((ViewGroup) activity.findViewById(R.id.popup_layer));
            BottomToolBarManager toolBarManager = activity.bottomToolBarManager;
            toolBarManager.visibilityProvider = new FragmentFullscreenChecker(fragment);
            // The bottom toolbar checks the browser fragment's fullscreen state to decide
            // visibility, then applies its current position right away.
            toolBarManager.applyPosition(toolBarManager.getCurrentPosition());
            activity.overlayView = activity.findViewById(R.id.overlay_view);
            activity.overlayView.setOnClickListener(new OverlayClickListener(activity));
            activity.updateSearchButtonState();
            SnackbarQueue queue = activity.snackbarQueue;
            queue.layout = (SnackbarLayout) activity.findViewById(R.id.snackbar_layout);
            // Snackbars queued before the layout existed are shown now in queue order, so none are
            // lost during startup.
            if (queue.pending.size() > 0) {
                do {
                    Snackbar snackbar = queue.pending.poll();
                    queue.layout.show(snackbar);
                } while (queue.pending.size() > 0);
            }
            InfoBarManager infoBars = activity.startupManager;
            infoBars.container = new InfoBarContainer(infoBars.activity);
            // Queued info bars start showing only after their container exists.
            if (infoBars.hasPending()) {
                infoBars.showNext();
            }
            DeepLinkTracker.init();
            DeepLinkTracker.checkDeferred();
            ReaderModeManager.init();
            ReaderModeManager.setActivity(activity);
            PushManager.getInstance().register(ServiceLocator.getAppContext());
            AdsFeature adsManager = ServiceLocator.getAdsManager();
            adsManager.observe(activity.getLifecycle());
            adsManager.start();
            AdSlotConfig slotConfig = adsManager.getSlotConfig();
            ViewStub stub = (ViewStub) activity.findViewById(R.id.speed_dial_stub);
            activity.speedDialController = new SpeedDialController(stub, slotConfig);
            activity.speedDialController.omniBar = activity.omniBar;
            SuggestionPrefetcher.init();
            SuggestionPrefetcher.warmUp();
            // upgraded is reported by the settings store; firstRun means no version code has been
            // stored yet, since a missing key reads as 0.
            boolean upgraded = AppServices.createLocationHelper().isUpgrade();
            boolean firstRun = AppServices.createLocationHelper().getInt("version_code") == 0;
            activity.initFeature(ComponentType.DOWNLOADS);
            activity.initFeature(ComponentType.SEARCH_ENGINES);
            activity.initFeature(ComponentType.COMPRESSION_MODE_AUTO);
            // After an install or upgrade, all settings are queued for sync. A sync pass is
            // scheduled only if the pending set actually grew.
            if (upgraded || firstRun) {
                SettingsSyncStore store = (SettingsSyncStore) SettingsSync.getInstance().getStore();
                boolean added;
                // Locked on the pending set, which the settings sync store also uses, so the bulk
                // add does not interleave with other changes to it.
                synchronized (store.pending) {
                    added = store.pending.addAll(store.all);
                }
                if (added) {
                    SettingsSync.schedulePendingSync(SettingsSync.getInstance());
                }
                if (upgraded && !AppInfo.isLowEndDevice()) {
                    SettingsManager manager = AppServices.createLocationHelper();
                    // The compression-mode change is attempted once per install: the attempted
                    // flag is stored before checking, so even when no change is needed it never
                    // runs again.
                    if (!manager.getBoolean("cm_rollback_attempted")) {
                        manager.putBoolean("cm_rollback_attempted", true);
                        if (manager.getCompressionMode() == CompressionMode.NO_COMPRESSION) {
                            manager.setCompressionMode(CompressionMode.AUTO);
                            manager.putBoolean("cm_rollback_performed", true);
                        }
                    }
                }
                NewsPushSetup.init(activity.getApplicationContext());
                SettingsManager manager = AppServices.createLocationHelper();
                int versionCode = AppInfo.getVersionCode(activity);
                EventDispatcher.post(new AppUpgradedEvent(manager.getInstalledVersionCode(), versionCode, "44.1.2254.142553"));
                // Storing the current version code here is what makes firstRun false on every
                // later start.
                manager.putInt("version_code", versionCode);
                manager.putString("version_name", "44.1.2254.142553");
                manager.putLong("last_mini_upgrade_time", System.currentTimeMillis());
                // Forced start-page content is applied once, guarded by a flag in the general
                // preferences. Upgrades are switched to basic content, while fresh installs only
                // get the flag.
                if (BuildFlavor.forcesStartPageContent()) {
                    SharedPreferences preferences = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
                    if (!preferences.getBoolean("start_page_content_forced", false)) {
                        if (upgraded) {
                            manager.setStartPageContent(StartPageContent.BASIC);
                        }
                        preferences.edit().putBoolean("start_page_content_forced", true).apply();
                    }
                }
            }
            // Home-screen widgets are refreshed only on first run.
            if (firstRun) {
                SearchAndFavoritesWidgetProvider.updateWidgets(activity);
            }
            TabList nfcTabs = activity.tabManager;
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity);
            // Devices without NFC return a null adapter, so the push-message callback is
            // registered only when one exists.
            if (defaultAdapter != null) {
                defaultAdapter.setNdefPushMessageCallback(new BrowserActivity$17(nfcTabs), activity);
            }
            JpegUtils.reset();
            ProxyConfigurator.apply(ProxySettings.getInstance().config);
            SavedPagesManager savedPages = SavedPagesManager.getInstance();
            if (savedPages.isInitialized()) {
                savedPages.store.index.rebuild();
            }
            // Session cookies are removed at every UI start.
            CookieManager.getInstance().removeSessionCookie();
            ThreadChecker.post(new DelayedStartupRunnable(activity));
            EventDispatcher.post(new StartupCompletedEvent(firstRun, upgraded, (byte) 0));
            StartupState state = activity.startupState;
            // The flag is set before the pending lifecycle calls are replayed. A stop that came in
            // during startup wins over a resume, and both pending flags are cleared afterwards.
            state.uiInitialized = true;
            if (state.pendingStop) {
                state.onStop();
            } else if (state.pendingResume) {
                state.onResume();
            }
            state.pendingResume = false;
            state.pendingStop = false;
            // Called only to create the assistant integration and register its lifecycle observer.
            activity.getAmazonAssistant();
            // The start-page shortcut is offered only on first run, when shortcuts are possible
            // and the resource flag allows it.
            if (firstRun && activity.canCreateShortcut() && activity.getResources().getBoolean(R.bool.create_start_page_shortcut)) {
                activity.createShortcut(activity.getString(R.string.app_name_short), "operaui://startpage",
                        IconUtils.getBitmap(activity, R.drawable.app_icon));
            }
        }
    }

    /**
     * Applies the comment-toolbar setting to the bottom toolbar manager and to the comment bar's
     * edit buttons, then refreshes the action bar and the menu if it is visible.
     */
    private void updateCommentToolBar() {
        boolean shouldShowCommentToolBar = AppServices.createLocationHelper().isCommentToolbarEnabled();

        BottomToolBarManager manager = bottomToolBarManager;
        // The bottom toolbar is repositioned only when the setting changed and the toolbar is not
        // hidden. A hidden toolbar picks up the new state when it is next shown.
        if (manager.commentBarEnabled != shouldShowCommentToolBar) {
            manager.commentBarEnabled = shouldShowCommentToolBar;
            if (manager.state != ToolBarState.HIDDEN) {
                manager.setPosition(manager.getTargetPosition(), false);
            }
        }

        CommentToolBar toolBar = commentToolBar;
        toolBar.showEditControls = shouldShowCommentToolBar;
        // The action and attach buttons are removed with GONE rather than INVISIBLE, so they take
        // up no space when comments are off.
        int visibility = shouldShowCommentToolBar ? View.VISIBLE : View.GONE;
        toolBar.actionButton.setVisibility(visibility);
        toolBar.attachButton.setVisibility(visibility);
        actionBar.updateState(false);
        if (operaMenu != null) {
            OperaMenu.refreshIfVisible(operaMenu);
        }
    }

    /**
     * Only API levels below 21 get the render workaround posted.
     */
    static void scheduleLegacyRenderWorkaround(BrowserActivity activity) {
        if (Build.VERSION.SDK_INT < 21) {
            ThreadChecker.post(new LegacyRenderWorkaround(activity));
        }
    }

    /**
     * Returns whether a popup or dialog was actually dismissed; onBackPressed uses that to consume
     * the key.
     */
    final boolean dismissActiveDialog() {
        return uiManager.popupContainer.dismiss(true);
    }

    /**
     * Closes the menu only when auto-close is enabled and the active menu is the main menu.
     */
    final void closeMenuIfOpen() {
        if (AppServices.createLocationHelper().isAutoCloseMenu() && activeMenu == operaMenu) {
            closeOperaMenu(null);
        }
    }

    static boolean isOverlayFragmentVisible(BrowserActivity activity) {
        return activity.isFragmentVisible(R.id.overlay_fragment_container);
    }

    /**
     * Builds the gallery controller and its GL renderer but inflates no views; showTabGallery
     * inflates and wires them on first show.
     */
    final void initTabGallery() {
        View decorView = getWindow().getDecorView();
        BottomToolBarManager toolBarManager = this.bottomToolBarManager;
        TopToolbarContainer toolbar = this.topToolbarContainer;
        UiManager ui = this.uiManager;
        TabGalleryController controller = new TabGalleryController(toolBarManager, toolbar, ui);
        controller.listener = this;
        MultiRendererGLSurfaceView glSurfaceView = (MultiRendererGLSurfaceView) decorView.findViewById(R.id.mini_gl_view);
        controller.renderer = new TabGalleryRenderer(this, glSurfaceView);
        tabGalleryController = controller;
    }

    static boolean isPanelFragmentVisible(BrowserActivity activity) {
        return activity.isFragmentVisible(R.id.panel_fragment_container);
    }

    /**
     * The factory is created once and cached. ViewModelProvider returns the same view model for
     * this activity on each call, so onCreate, onPostResume and onActivityResult all share one
     * instance.
     */
    private OperaMainActivityViewModel getMainViewModel() {
        if (viewModelFactory == null) {
            viewModelFactory = new MainViewModelFactory(ServiceLocator.getUpdateChecker());
        }
        return new ViewModelProvider(this, viewModelFactory).get(OperaMainActivityViewModel.class);
    }

    /**
     * True when any fragment transaction is on the back stack.
     */
    static boolean hasBackStack(BrowserActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Both helpers open the tab through the tab manager with the third argument set to true,
     * differing only in mode and parent.
     */
    static Tab openTabFrom(BrowserActivity activity, BrowsingMode mode, Tab parent, String url,
            NavigationSource source, String referrer) {
        return activity.tabManager.openTab(mode, parent, true, url, source, referrer);
    }

    static Tab openDefaultTab(BrowserActivity activity, String url, NavigationSource source, String referrer) {
        return activity.tabManager.openTab(BrowsingMode.Default, null, true, url, source, referrer);
    }

    /**
     * Finds the open tab closest to the active one that the matcher accepts for url and that is
     * not closed, searching outwards from the active tab. Returns null if none matches or if the
     * active tab is not in the list.
     */
    static Tab findNearbyTab(BrowserActivity activity, String url, TabMatcher matcher) {
        Tab activeTab = activity.tabManager.getActiveTab();
        List<Tab> tabs = activity.tabManager.getTabs();
        int index;
        // With no active tab the search starts in the middle: 4 tabs start at index 2, and 0 tabs
        // start at index 0, which the size check below turns into null.
        if (activeTab == null) {
            index = tabs.size() / 2;
        } else {
            index = tabs.indexOf(activeTab);
            if (index == -1) {
                return null;
            }
        }
        Tab candidate;
        if (index >= tabs.size()) {
            candidate = null;
        } else {
            // Search outwards from the active tab in both directions
            int next = index + 1;
            boolean exhausted;
            // Example with 5 tabs and index 2: the loop checks 2, 3, then 1, 4, then 0. Each step
            // tries the left side before the right, and the loop ends once both sides run past the
            // ends of the list.
            do {
                exhausted = true;
                if (index >= 0) {
                    candidate = tabs.get(index);
                    if (matcher.matches(candidate, url) && !candidate.isClosed()) {
                        return candidate;
                    }
                    index--;
                    exhausted = false;
                }
                if (next < tabs.size()) {
                    candidate = tabs.get(next);
                    if (matcher.matches(candidate, url) && !candidate.isClosed()) {
                        return candidate;
                    }
                    next++;
                    exhausted = false;
                }
            } while (!exhausted);
            candidate = null;
        }
        return candidate;
    }

    /**
     * A force flag is passed through to the progress animator along with the fraction.
     */
    private void setPageProgress(float progress, boolean force) {
        progressBarController.animator.setProgress(progress, force);
    }

    /**
     * Handles a stored deferred deep link once. Past the deadline the result is TIMED_OUT; with
     * nothing stored it is EMPTY_LINK; otherwise the stored link is parsed and then cleared so it
     * is not handled again. Every path posts exactly one DeepLinkEvent.
     */
    static final void handleDeferredDeepLink(long timeoutTime) {
        DeepLinkStatus deepLinkStatus;

        if (SystemClock.elapsedRealtime() > timeoutTime) {
            deepLinkStatus = DeepLinkStatus.TIMED_OUT;
        } else {
            final String path = AppServices.createLocationHelper().getString("fb_deeplink");

            if (path == null) {
                deepLinkStatus = DeepLinkStatus.EMPTY_LINK;
            } else {
                deepLinkStatus = DeepLinkParser.parse(Uri.parse(path));
                AppServices.createLocationHelper().setDeferredDeepLink(null);
            }
        }
        EventDispatcher.post(new DeepLinkEvent(deepLinkStatus, DeepLinkSource.DEFERRED));
    }

    /**
     * Builds one filter holding every given action and records the receiver so onDestroy can
     * unregister it.
     */
    private void registerActionReceiver(BroadcastReceiver receiver, String... actionArray) {
        IntentFilter filter = new IntentFilter();
        for (String action : actionArray) {
            filter.addAction(action);
        }

        registeredReceivers.add(receiver);
        registerReceiver(receiver, filter);
    }

    /**
     * Shows a fragment using the builder's default settings.
     */
    protected static void postEvent(BaseFragment fragment) {
        EventDispatcher.post(ShowFragmentOperation.builder(fragment).build());
    }

    /**
     * Passes activation from the fragment that lost the top of the stack to the one that gained
     * it. Only fragments that are both Fragment and ActivatableFragment take part.
     */
    private void switchFragment(Dismissable oldFragment, Dismissable newFragment) {
        if (oldFragment instanceof Fragment && oldFragment instanceof ActivatableFragment) {
            Fragment f = (Fragment) oldFragment;
            // The old fragment is deactivated only while it is still attached and not being
            // removed, so no callback reaches a fragment that is on its way out.
            if (!f.isDetached() && f.isAdded() && !f.isRemoving()) {
                ((ActivatableFragment) f).onDeactivated();
            }
        }

        if (newFragment instanceof Fragment && newFragment instanceof ActivatableFragment) {
            Fragment f = (Fragment) newFragment;
            if (!f.isDetached() && !f.isRemoving()) {
                // A new fragment that is not yet added cannot be activated now, so lifecycle
                // callbacks are registered on its fragment manager to handle it later instead.
                if (!f.isAdded()) {
                    BrowserActivity$2 callbacks = new BrowserActivity$2(this, f);
                    f.getFragmentManager().registerFragmentLifecycleCallbacks(callbacks, false);
                } else {
                    ((ActivatableFragment) f).onActivated();
                }
            }
        }
    }

    static void showInfoDialog(BrowserActivity activity) {
        OperaDialog dialog = new OperaDialog(activity);
        dialog.setTitle(R.string.info_dialog_title);
        dialog.setMessage(R.string.info_dialog_message);
        dialog.setPositiveButton(R.string.ok_button, new BrowserActivity$9(activity));
        dialog.show();
    }

    /**
     * Example: 3 of 4 units loaded gives 0.75. A total of 0 or less is treated as fully loaded
     * (1.0), which also avoids dividing by zero.
     */
    static void updateLoadProgress(BrowserActivity activity, int loaded, int total, boolean force) {
        activity.setPageProgress(total > 0 ? (float) loaded / total : 1.0F, force);
    }

    /**
     * Clears the UI (loading indicator, speed-dial overlay, focus, menu) before posting a UI-link
     * navigation to target.
     */
    static void navigateTo(BrowserActivity activity, int target, Runnable runnable) {
        activity.loadingIndicator.show(false);
        activity.closeSpeedDialOverlay();
        activity.restoreFocus();
        activity.closeOperaMenu(null);
        // If the navigation reports it did not load, the start page is refreshed and the optional
        // runnable runs. A successful load calls neither.
        Callback<Boolean> callback = loaded -> {
            if (!loaded && activity.startPageController != null) {
                activity.startPageController.refresh();
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
        NavigationRequestBuilder builder = NavigationRequest.builder();
        builder.source = NavigationSource.UiLink;
        builder.target = target;
        builder.callback = callback;
        EventDispatcher.postNow(builder.build());
    }

    /**
     * Builds the page popup with a fixed item order. The home-screen item is added only when
     * shortcuts can be created.
     */
    static void showPageMenu(BrowserActivity activity, View anchor) {
        activity.closeOperaMenu(null);
        PageMenuHandler handler = new PageMenuHandler(activity, activity);
        MenuPopup popup = new MenuPopup(activity, handler, anchor);
        popup.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.page_menu_width));
        popup.addItem(R.string.page_menu_add_to_bookmarks, R.string.icon_page_bookmark);
        popup.addItem(R.string.page_menu_add_to_favorites, R.string.icon_page_speed_dial);
        if (handler.activity.canCreateShortcut()) {
            popup.addItem(R.string.page_menu_add_to_home_screen, R.string.icon_page_home_screen);
        }
        popup.addItem(R.string.page_menu_share, R.string.icon_page_share);
        popup.addItem(R.string.page_menu_find_in_page, R.string.icon_find_in_page);
        popup.addItem(R.string.page_menu_desktop_site, R.string.icon_desktop_site);
        popup.show();
    }

    /**
     * Operations whose fragment is not a BaseFragment go straight to enqueue, followed by a
     * uiManager handle. BaseFragment operations go through the task scheduler queue, which is
     * drained right away.
     */
    static void showFragment(BrowserActivity activity, ShowFragmentOperation operation) {
        if (!(operation.fragment instanceof BaseFragment)) {
            activity.enqueue(operation);
            activity.uiManager.createHandle();
        } else {
            TaskScheduler queue = activity.uiManager.taskScheduler;
            queue.queue.offer(operation);
            queue.drain();
        }
    }

    static void showDownloadCompletedInfoBar(BrowserActivity activity, Download download) {
        // The open action is offered only if some installed activity can handle the download's
        // open intent; otherwise the info bar links to the downloads list.
        boolean canOpen = !activity.getPackageManager()
                .queryIntentActivities(DownloadIntents.createOpenIntent(activity, download), 0).isEmpty();
        String string = activity.getString(R.string.download_completed_format, download.getFileName());
        // App downloads get an install label instead of open.
        int openText = download.getCategory() == DownloadCategory.APP ? R.string.install_button : R.string.open_button;
        int actionText = !canOpen ? R.string.view_downloads : openText;
        InfoBar.create(activity, string).setAction(actionText, 0, new DownloadInfoBarAction(activity, canOpen, download))
                .show(false);
    }

    static void saveCurrentPage(BrowserActivity activity, String name) {
        if (activity.tabManager.getActiveTab().savePage(name)) {
            Toast.makeText(activity, R.string.page_saved, Toast.LENGTH_SHORT).show();
            activity.closeMenuIfOpen();
        }
    }

    static void showShareDialog(BrowserActivity activity, String title, String url) {
        new ShareDialog(activity, title, url).show();
    }

    /**
     * Shows one info bar for finished downloads that have not been announced yet. Each of them is
     * marked notified and saved first, so a repeat call with the same list shows nothing.
     */
    static void showDownloadsFinishedInfoBar(BrowserActivity activity, List<Download> list) {
        if (!list.isEmpty()) {
            List<Download> unnotified = new ArrayList<>(list.size());
            for (Download download : list) {
                if (!download.notified) {
                    unnotified.add(download);
                }
            }
            if (!unnotified.isEmpty()) {
                for (Download download : unnotified) {
                    download.notified = true;
                    download.save();
                }
                Download single;
                // single is set only when exactly one unannounced download remains. It picks the
                // single-file message and the show action; otherwise the multiple-downloads
                // message and the downloads-list action are used.
                if (unnotified.size() == 1) {
                    single = unnotified.get(0);
                } else {
                    single = null;
                }
                String string;
                int actionText;
                if (single == null) {
                    string = activity.getString(R.string.download_multiple_completed_format, Integer.valueOf(list.size()));
                    actionText = R.string.view_downloads;
                } else {
                    string = activity.getString(R.string.download_single_completed_format, single.getFileName());
                    actionText = R.string.download_show;
                }
                InfoBar infoBar = InfoBar.create(activity, string)
                        .setAction(actionText, 0, new DownloadsInfoBarAction(activity, single));
                // Shown through the info bar manager with the second argument true.
                activity.startupManager.show(infoBar, true);
            }
        }
    }

    /**
     * The operation and the current private-mode flag are passed in the arguments bundle, so the
     * fragment gets them back after being recreated.
     */
    static void showArticleOperation(BrowserActivity activity, ArticleOperation operation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_article_operation", operation);
        bundle.putBoolean("extra_private_mode", activity.isPrivateMode());
        ArticleOperationFragment fragment = new ArticleOperationFragment();
        fragment.setArguments(bundle);
        EventDispatcher.post(ShowFragmentOperation.builder(fragment).build());
    }

    /**
     * Hides the active menu and runs runnable once the hide is done, or right away when no menu is
     * open. Passing null just closes.
     */
    private void closeOperaMenu(Runnable runnable) {
        if (this.activeMenu != null) {
            dimmer.hide(menuAnimationListener);

            OperaMenu menu = this.activeMenu;
            // The runnable is stored on the menu as its animation-end action, so it runs after the
            // hide animation rather than before.
            menu.animationEndAction = runnable;
            Animator animator = Animations.createHideAnimator(menu, menu.findViewById(R.id.menu_scroll_view));
            // A menu still INVISIBLE (shown but not yet laid out) has no animation to play, so the
            // start and end callbacks are called directly and the menu is set to GONE at once.
            if (menu.getVisibility() == View.INVISIBLE) {
                menu.onAnimationStart(animator);
                menu.onAnimationEnd(animator);
                menu.setVisibility(View.GONE);
            } else {
                animator.addListener(menu);
                animator.start();
            }
            // The popup hold taken in showOperaMenu is released here and cleared, so it is
            // released only once.
            if (menu.popupHold != null) {
                menu.popupHold.release();
                menu.popupHold = null;
            }

            // activeMenu is cleared right away, not when the animation ends, so a showOperaMenu
            // call during the animation treats the menu as closed.
            this.activeMenu = null;
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Requests a pinned shortcut under the fixed id "opr_shortcut". The same url string is passed
     * both as text and as the parsed Uri.
     */
    void createShortcut(String name, String url, Bitmap icon) {
        ShortcutManagerHelper.requestPinShortcut(getBaseContext(), "opr_shortcut", url, Uri.parse(url), name, icon);
    }

    /**
     * Runs a component's first-time setup once. The type is marked initialized only when the
     * component exists, so a missing component is looked up again on later starts.
     */
    private void initFeature(ComponentType type) {
        if (DeviceKeys.needsInit(type)) {
            ImportCallback<ImportSink> addon = ServiceLocator.getAdComponent(type);
            if (addon != null) {
                addon.run(getApplicationContext(), null);
                DeviceKeys.markInitialized(type);
            }
        }
    }

    /**
     * Returns true only when a real page load was started. Special URLs, which are only checked
     * when allowSpecialUrl is set, go through handleSpecialUrl and return false, so callers post
     * no UrlOpenedEvent for them.
     */
    private boolean openUrl(String url, boolean allowSpecialUrl, boolean fromTrendingSearch, boolean fromSuggestion) {
        if (allowSpecialUrl && StringUtils.isSpecialUrl(url)) {
            handleSpecialUrl(url, NavigationSource.UiLink);
            return false;
        }
        restoreFocus();
        tabManager.getActiveTab().loadUrl(url, fromTrendingSearch, fromSuggestion ? UrlOrigin.SUGGESTION : UrlOrigin.DEFAULT);
        return true;
    }

    /**
     * Clears a captured image path left over from an earlier run; onCreate calls this at every
     * full creation.
     */
    static void clearPendingImagePath() {
        PrefsUtils.remove(ServiceLocator.getSharedPreferences(PrefFiles.BROWSER_FRAGMENT), "bf.pending.path");
    }

    /**
     * Takes the browser fragment out of fullscreen only while the system bars helper is in
     * fullscreen and the fragment itself is fullscreen.
     */
    private void pauseFragmentIfFullscreen() {
        if (systemBarsHelper.isFullscreen()) {
            BrowserFragment fragment = getBrowserFragment();
            if (fragment != null && fragment.fullscreen) {
                fragment.setFullscreen(false);
            }
        }
    }

    /**
     * Exits immediately when nothing would be lost; otherwise asks for confirmation. The
     * connectivity session's notifier is cancelled first in either case.
     */
    protected static void confirmExit(BrowserActivity activity) {
        boolean hasOpenTabs = false;
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance();
        if (monitor.session != null) {
            monitor.session.getNotifier().cancel();
        }
        // Scans downloads until the first one in progress; an empty list counts as no active
        // downloads.
        Iterator<Download> iterator = ServiceLocator.getDownloadManager().downloads.iterator();
        boolean downloadsActive;
        while (true) {
            if (!iterator.hasNext()) {
                downloadsActive = false;
                break;
            }
            if (iterator.next().isInProgress()) {
                downloadsActive = true;
                break;
            }
        }
        // More than one tab, or a single tab with history beyond one entry or no current entry,
        // counts as open work worth asking about.
        if (activity.tabManager.getTabs().size() > 1) {
            hasOpenTabs = true;
        } else {
            Tab activeTab = activity.tabManager.getActiveTab();
            if (activeTab != null && (activeTab.getHistory().size() > 1 || activeTab.getCurrentEntry() == null)) {
                hasOpenTabs = true;
            }
        }
        // Example: one tab with a single history entry and no download running leads straight to
        // killApp(true).
        if (!downloadsActive && !hasOpenTabs) {
            activity.killApp(true);
        } else {
            ExitDialogListener listener = new ExitDialogListener(activity);
            OperaDialog dialog = new OperaDialog(activity);
            dialog.setTitle(R.string.exit_dialog_title);
            // The tabs message is used only when tabs alone are the reason; any running download,
            // with or without tabs, gets the downloads message.
            if (hasOpenTabs && !downloadsActive) {
                dialog.setMessage(R.string.exit_dialog_tabs_message);
            } else {
                dialog.setMessage(R.string.exit_dialog_downloads_message);
            }
            dialog.setPositiveButton(R.string.exit_button, listener);
            dialog.setNegativeButton(R.string.cancel_button, listener);
            dialog.show();
        }
    }

    /**
     * Returns false when the speed-dial controller has not been created yet.
     */
    final boolean closeSpeedDialOverlay() {
        return speedDialController != null ? speedDialController.hide() : false;
    }

    /**
     * New tabs always open the start-page URL as a UI-link navigation.
     */
    Tab openNewTab(BrowsingMode mode, Tab parent) {
        return openTabWithUrl(mode, parent, "operaui://startpage", NavigationSource.UiLink);
    }

    /**
     * Leaves the omnibox alone while its URL field has focus, so the user's typing is not
     * overwritten. Start-page and internal URLs clear the field instead of showing.
     */
    static void updateOmniBarUrl(BrowserActivity activity, Tab tab) {
        String url = tab.getUrl();
        if (!activity.omniBar.getUrlField().isFocused()) {
            if (!StringUtils.isStartPageUrl(url) && !StringUtils.isInternalUrl(url)) {
                activity.omniBar.setUrl(url, true, false, tab.getSecurityState(), tab.isErrorPage());
            } else {
                activity.omniBar.clearUrl();
            }
        }
    }

    /**
     * Opens the tab gallery. The controller and views are created and wired on first use; later
     * calls only refresh the config listener and show the gallery if it is neither animating nor
     * already showing.
     */
    static void showTabGallery(BrowserActivity activity, boolean animate) {
        UsageTracker.getInstance().onScreenShown(RefreshSource.TAB_GALLERY);
        if (activity.tabGalleryController == null) {
            activity.initTabGallery();
        }
        if (!activity.tabGalleryInflated) {
            ((ViewStub) activity.findViewById(R.id.tab_gallery_stub)).inflate();
            TabGalleryController controller = activity.tabGalleryController;
            View decorView = activity.getWindow().getDecorView();
            // Wiring happens only while the container is unset, which keeps event handlers from
            // being registered twice for one controller.
            if (controller.container == null) {
                controller.container = (TabGalleryContainer) decorView.findViewById(R.id.tab_gallery_container);
                controller.toolbar = (TabGalleryToolbar) decorView.findViewById(R.id.tab_gallery_toolbar);
                TabGalleryContainer container = controller.container;
                TabGalleryRenderer renderer = controller.renderer;
                View toolbarView = controller.toolbar.findViewById(R.id.tab_gallery_toolbar_buttons);
                container.renderer = renderer;
                container.toolbarView = toolbarView;
                EventDispatcher.register(new TabGalleryEventHandler(container, (byte) 0), ThreadMode.Main);
                TabGalleryToolbar toolbar = controller.toolbar;
                TabGalleryListener listener = controller.listener;
                TabGalleryRenderer toolbarRenderer = controller.renderer;
                TabGalleryContainer toolbarContainer = controller.container;
                toolbar.listener = listener;
                toolbar.renderer = toolbarRenderer;
                toolbar.container = toolbarContainer;
                toolbar.update();
                ((TabCountButton) toolbar.findViewById(R.id.tab_gallery_tab_count_button)).bind(ServiceLocator.getActivityTracker());
                EventDispatcher.register(new TabGalleryToolbarEventHandler(toolbar, (byte) 0), ThreadMode.Main);
                controller.modeToolbar = (TabGalleryModeToolbar) decorView.findViewById(R.id.tab_gallery_mode_toolbar);
                TabGalleryModeToolbar modeToolbar = controller.modeToolbar;
                TabGalleryListener modeListener = controller.listener;
                TabGalleryRenderer modeRenderer = controller.renderer;
                modeToolbar.listener = modeListener;
                modeToolbar.renderer = modeRenderer;
                // The renderer gets back-references to the controller and the mode toolbar, so
                // gallery events can reach both.
                controller.renderer.controller = controller;
                controller.renderer.modeToolbar = controller.modeToolbar;
            }
            activity.tabGalleryInflated = true;
        }
        TabGalleryController controller = activity.tabGalleryController;
        ConfigChangeNotifier notifier = activity.configChangeNotifier;
        if (controller.toolbar != null) {
            TabGalleryToolbar toolbar = controller.toolbar;
            // The toolbar's listener is moved from any old notifier to the current one, so it is
            // registered exactly once.
            if (toolbar.configNotifier != null) {
                toolbar.configNotifier.removeListener(toolbar.configListener);
            }
            toolbar.configNotifier = notifier;
            if (toolbar.configNotifier != null) {
                toolbar.configNotifier.addListener(toolbar.configListener);
                toolbar.updateLayout();
            }
        }
        // Showing is skipped while the scene is animating or already visible, so fast repeat taps
        // do not restart it.
        if (!activity.tabGalleryController.renderer.scene.isAnimating() && !activity.tabGalleryController.isShowing()) {
            activity.sendToolbarState(false);
            activity.snackbarQueue.dismissAll();
            InfoBarManager infoBars = activity.startupManager;
            // An info bar that is actually shown is dismissed; one that is only queued stays
            // queued.
            if (infoBars.current != null && infoBars.current.shown) {
                infoBars.dismiss();
            }
            if (animate) {
                activity.tabGalleryController.animateEntry = true;
            }
            FavoriteRefresher.hideKeyboard(activity);
            BrowserFragment fragment = activity.getBrowserFragment();
            if (fragment.fullscreen) {
                fragment.setFullscreen(false);
            }
            activity.closeSpeedDialOverlay();
            activity.closeOperaMenu(null);
            activity.getPullSpinner().reset();
            TabGalleryController galleryController = activity.tabGalleryController;
            TabHost tabHost = ServiceLocator.getActivityTracker().tabHost;
            TabGalleryContainer container = galleryController.container;
            container.renderer.setTabHost(tabHost);
            // The selected tab's thumbnail is captured before the gallery covers the page, so its
            // card shows the latest content.
            if (!container.shown) {
                Tab selectedTab = container.renderer.selection.getSelectedTab();
                if (selectedTab != null) {
                    selectedTab.captureThumbnail();
                }
                container.setEnabled(true);
                container.setVisibility(View.VISIBLE);
                KeyboardDismisser.get(container.getContext()).dismiss(container);
                ToolbarVisibility.setForcedVisible(true);
                container.shown = true;
                container.post(new TabGalleryContainer.ShowRunnable(container));
                EventDispatcher.post(new TabGalleryShownEvent(container));
            }
            // The bottom toolbar's state is saved when it is hidden, so the gallery controller can
            // restore it when the gallery closes.
            galleryController.savedToolbarState = galleryController.toolBarManager.saveAndHide();
        }
    }

    /**
     * Requires a non-empty back stack as well as a visible fragment in that container, so a
     * fragment added without the back stack never counts.
     */
    private boolean isFragmentVisible(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(id);
        return fragmentManager.getBackStackEntryCount() > 0 && fragment != null && fragment.isVisible();
    }

    /**
     * Handles debug-only URLs locally and otherwise posts a navigation. Returns false when the URL
     * was consumed or failed and true when a NavigationRequest was posted; onUrlEntered uses this
     * to decide whether to post UrlEnteredEvent.
     */
    private boolean handleSpecialUrl(String url, NavigationSource source) {
        // With debug settings off, every URL skips straight to the navigation at the end.
        if (DebugSettings.enabled) {
            // Each toggle branch returns false so nothing is loaded in the tab.
            if (StringUtils.isToggleDebugOverlayUrl(url)) {
                DebugOverlay.enabled = !DebugOverlay.enabled;
                return false;
            }
            if (StringUtils.isToggleThumbnailDebugUrl(url)) {
                ThumbnailLoader.setDebugEnabled(!ThumbnailLoader.isDebugEnabled());
                return false;
            }
            if (StringUtils.isForceStartPageUrl(url)) {
                StartPageDebug.forceShow = true;
                return false;
            }
            // Resets the reader-mode counter and removes the stored reader-mode setting.
            if (StringUtils.isResetReaderModeUrl(url)) {
                ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putInt("reader_mode_enabled_count", 0).apply();
                AppServices.createLocationHelper().preferences.edit().remove("reader_mode").apply();
                return false;
            }
            if (StringUtils.isDarkThemeUrl(url)) {
                FeatureFlags.resetTheme();
                AppServices.createLocationHelper().setAppTheme(AppTheme.DARK);
                return false;
            }
            if (StringUtils.isOmniBarDebugUrl(url)) {
                omniBar.showDebugInfo();
                return false;
            }
            // Resetting the session does not return, so the URL still goes on to the close-delay
            // check and the navigation.
            if (StringUtils.isResetSessionUrl(url)) {
                SessionInfo.reset();
            } else {
                // Builds one line per push service for its token and one for its sender ID, then
                // shows the text as a data URL.
                if (StringUtils.isPushTokensUrl(url)) {
                    StringBuilder builder = new StringBuilder();
                    for (PushService service : PushService.values()) {
                        builder.append(service.name()).append(" token: ").append(ServiceLocator.getExecutorService().getToken(service)).append("\n");
                        builder.append(service.name()).append(" senderID: ").append(ServiceLocator.getExecutorService().getSenderId(service)).append("\n");
                    }
                    return loadDataUrl(builder.toString(), source);
                }
                // The dump is copied to the clipboard and also shown as a data URL.
                if (StringUtils.isLeanplumDumpUrl(url)) {
                    String dump = AppServices.getLeanplumConfig().store.dump();
                    ClipboardUtils.copyToClipboard(dump);
                    return loadDataUrl(dump, source);
                }
                if (StringUtils.isShowDebugDialogUrl(url)) {
                    OperaDialog dialog = new OperaDialog(this);
                    dialog.setContentBuilder(new DebugDialogs.ContentBuilder());
                    dialog.show();
                } else if (StringUtils.isTestEventUrl(url)) {
                    EventDispatcher.post(new TestEvent());
                } else {
                    // Sends a small byte record over the crash channel: the short 1, the string
                    // "*", and two zero bytes. Both success and IOException return false.
                    if (StringUtils.isCrashFingerprintUrl(url)) {
                        CrashState crashState = ServiceLocator.getCrashState();
                        try {
                            ByteArrayOutputStream fingerprint = new ByteArrayOutputStream();
                            StreamUtils.writeShort(fingerprint, 1);
                            StreamUtils.writeString(fingerprint, "*");
                            fingerprint.write(0);
                            fingerprint.write(0);
                            crashState.channel.send(fingerprint.toByteArray());
                            return false;
                        } catch (IOException exception) {
                            return false;
                        }
                    }
                    StringUtils.isDebugUrl(url);
                }
            }
            // A positive delay parsed from the URL posts a delayed close instead of navigating; 0
            // or less falls through.
            int closeDelay = StringUtils.getCloseDelaySeconds(url);
            if (closeDelay > 0) {
                EventDispatcher.post(new DelayedCloseEvent(TimeUnit.SECONDS.toMillis(closeDelay)));
                return false;
            }
        }
        // Focus is returned to the page before the navigation request is posted.
        restoreFocus();
        EventDispatcher.post(new NavigationRequest(url, source));
        return true;
    }

    /**
     * Progress is set to full before reload so the bar does not show the previous load's value.
     */
    static void reloadActiveTab(BrowserActivity activity) {
        Tab tab = activity.tabManager.getActiveTab();
        activity.loadingIndicator.show(false);
        activity.closeSpeedDialOverlay();
        activity.setPageProgress(1.0F, false);
        tab.reload();
    }

    /**
     * Picks progress colours from the tab's engine type and writes a matching content description.
     * A null engine type leaves the bar unchanged.
     */
    static void updateProgressBarForTab(BrowserActivity activity, Tab tab) {
        EngineType engineType = tab.getEngineType();
        if (engineType != null) {
            // A turbo tab whose host is in turboHostMap is drawn as direct. If the current URL is
            // empty, the host comes from the original URL.
            if (engineType == EngineType.WebviewTurbo && activity.turboHostMap != null) {
                String url = tab.getUrl();
                String host = StringUtils.getHost(TextUtils.isEmpty(url) ? tab.getOriginalUrl() : url);
                if (host != null && activity.turboHostMap.entries.containsKey(host)) {
                    engineType = EngineType.WebviewDirect;
                }
            }
            switch (engineType) {
                case OBML:
                    activity.progressBar.setColors(ResourceUtils.getColor(activity, R.color.progress_bar_normal_start), ResourceUtils.getColor(activity, R.color.progress_bar_normal_end), 0);
                    activity.progressBar.setContentDescription("obml");
                    break;
                case WebviewTurbo:
                    activity.progressBar.setColors(ResourceUtils.getColor(activity, R.color.progress_bar_night_start), ResourceUtils.getColor(activity, R.color.progress_bar_night_end), 0);
                    activity.progressBar.setContentDescription("turbo");
                    break;
                case WebviewDirect:
                    activity.progressBar.setColors(ResourceUtils.getColor(activity, R.color.progress_bar_private_start), ResourceUtils.getColor(activity, R.color.progress_bar_private_end), 0);
                    activity.progressBar.setContentDescription("direct");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The shared offset is the tab bar height (0 when hidden) plus the toolbar height plus the
     * bottom button size and margin; update() is called after setting it. toolbarHeight must be
     * loaded first, which onCreate does.
     */
    private void updateToolbarOffset(boolean tabBarVisible) {
        Resources resources = getResources();
        int tabBarHeight = tabBarVisible ? resources.getDimensionPixelSize(R.dimen.tab_bar_height) : 0;
        int buttonSize = resources.getDimensionPixelSize(R.dimen.bottom_button_size);
        int bottomSize = resources.getDimensionPixelSize(R.dimen.bottom_button_margin) + buttonSize;
        ToolbarOffsetController controller = this.toolbarOffsetController;
        controller.offset = tabBarHeight + toolbarHeight + bottomSize;
        controller.update();
    }

    /**
     * Shows text as a data URL in the tab. Returns false only if UTF-8 encoding is unsupported, in
     * which case nothing is posted.
     */
    private boolean loadDataUrl(String data, NavigationSource source) {
        boolean loaded = false;
        try {
            // URLEncoder turns spaces into '+', so those are replaced with %20. Example: "a b"
            // becomes "data:,a%20b"; a literal '+' was already encoded as %2B and is not touched.
            String encodedData = "data:," + URLEncoder.encode(data, "UTF-8").replace("+", "%20");
            restoreFocus();
            EventDispatcher.post(new NavigationRequest(encodedData, source));
            loaded = true;
        } catch (UnsupportedEncodingException ignored) {
        }
        return loaded;
    }

    /**
     * Normal pages give their original URL; error and saved pages give the current URL instead.
     */
    private static String getDisplayUrl(Tab tab) {
        return !tab.isErrorPage() && !tab.isSavedPage() ? tab.getOriginalUrl() : tab.getUrl();
    }

    /**
     * Closes a tab that is not already closed. When it is the last one, a new default tab is
     * opened first, so the tab list never becomes empty.
     */
    static void closeTab(BrowserActivity activity, Tab tab) {
        boolean animate = true;
        if (!tab.isClosed()) {
            activity.dismissActiveDialog();
            TabList tabs = ServiceLocator.getActivityTracker();
            // Last tab means exactly one tab overall, or exactly one normal tab that is the first
            // entry in the tracker's list.
            boolean lastTab = tabs.getTabCount() == 1 || (tabs.getNormalTabCount() == 1 && tab == tabs.tabs.get(0));
            // The close animation plays only while the gallery is in gallery mode.
            if (activity.tabGalleryController == null || !activity.tabGalleryController.isGalleryMode()) {
                animate = false;
            }
            Tab replacement;
            // The replacement is created between beginTabCreation and finishTabCreation on the
            // gallery, with the close in between.
            if (lastTab) {
                if (activity.tabGalleryController != null) {
                    activity.tabGalleryController.beginTabCreation();
                }
                replacement = activity.openNewTab(BrowsingMode.Default, tab);
            } else {
                replacement = null;
            }
            activity.tabManager.closeTab(tab, animate);
            if (lastTab && activity.tabGalleryController != null) {
                activity.tabGalleryController.finishTabCreation(replacement);
            }
        }
    }

    /**
     * Shuts the app down. isShutdown true discards the session for a plain exit; false is the
     * restart path from scheduleRestart. Downloads are stopped and flushed, a ShutdownEvent is
     * posted, and the activity is finished and its task removed where the platform allows.
     */
    void killApp(boolean isShutdown) {
        logLifecycleEvent("Killing_" + (isShutdown ? "Discard" : "Restart"));
        SessionTracker sessionTracker = ServiceLocator.getBookmarkSync();
        // Flag bit 2 is set on the current session before shutdown, if a session exists.
        if (sessionTracker.session != null) {
            sessionTracker.session.flags |= 2;
        }

        // Marking downloads as stopped before flushing storage means the flush sees the final
        // state.
        DownloadManager downloadManager = ServiceLocator.getDownloadManager();
        downloadManager.started = false;
        downloadManager.storage.flush(true);
        downloadManager.scheduler.stop();
        downloadManager.monitor.stop();
        EventDispatcher.post(new ShutdownEvent(isShutdown));

        SessionCounter counter = UsageTracker.getInstance().counter;
        // A real exit drops the stored session timestamp that onStart reads, so the next start
        // counts as a new session.
        if (isShutdown) {
            counter.prefs.edit().remove("asm_tp").apply();
            ServiceLocator.getPreferenceCache();
            Object[] arrobject = new Object[1];
            arrobject[0] = counter.getSessionCount();
        }

        if (getBrowserFragment() != null) {
            getBrowserFragment().shutdown();
        }

        // A real exit writes a flag to discard the tab session at the next startup, in addition to
        // discarding it now.
        if (isShutdown) {
            ServiceLocator.getActivityTracker().sessionStore.prefs.edit()
                    .putBoolean("discard_session_at_startup", true)
                    .apply();
            TabSessionStore.discard(ServiceLocator.getNetworkMonitor().state);
        }
        // Failures while moving the task back are reported but do not stop the finish below.
        try {
            moveTaskToBack(true);
        } catch (Exception exception) {
            ErrorReporter.report(exception);
        }

        logLifecycleEvent("Killing_FinishDirect");
        // API 21 and later remove the task from recents as well; older releases only finish.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Every log line carries instanceId, tying it to this activity instance.
     */
    private void logLifecycleEvent(String lifecycleEventAction) {
        LifecycleLogger.log(lifecycleEventAction, instanceId);
    }

    static boolean isNewsFeatureAvailable(BrowserActivity activity) {
        return NewsFeature.isAvailable(activity);
    }

    /**
     * Runs after settings change: the tab bar, action bar and omnibox are refreshed and the search
     * engines reloaded.
     */
    static void onSettingsChanged(BrowserActivity activity) {
        activity.updateTabBar();
        activity.actionBar.refresh();
        activity.omniBar.refresh();
        SearchEngineManager.getInstance().reload();
    }

    /**
     * Clears any dialog and the menu first, so only one popup is on screen.
     */
    static void showTabsMenu(BrowserActivity activity) {
        activity.dismissActiveDialog();
        activity.closeOperaMenu(null);
        View anchor = activity.findViewById(R.id.tabs_menu_anchor);
        TabsMenuListener listener = new TabsMenuListener(activity);
        TabsMenuAdapter adapter = new TabsMenuAdapter(listener);
        new TabsPopup(activity, adapter, anchor).show();
    }

    protected static void onExtraMenuAction() {
    }

    /**
     * Fullscreen is entered even when immersive mode is unsupported; the toast only tells the
     * user.
     */
    static void enterFullscreen(BrowserActivity activity) {
        activity.systemBarsHelper.enterFullscreen();
        activity.bottomToolBarManager.setFullscreen(true);
        if (!FavoriteRefresher.isImmersiveSupported(activity.getBaseContext())) {
            Toast.makeText(activity, R.string.fullscreen_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    static void exitFullscreen(BrowserActivity activity) {
        activity.systemBarsHelper.exitFullscreen();
        activity.bottomToolBarManager.setFullscreen(false);
    }

    public final BrowserFragment getBrowserFragment() {
        return (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.browser_fragment);
    }

    /**
     * Returns false until the action bar is found in onCreate.
     */
    public final boolean isPrivateMode() {
        return actionBar != null ? actionBar.privateMode : false;
    }

    /**
     * Opens the downloads list without selecting an item.
     */
    public final void showDownloads() {
        openDownloadItem(null, false, false);
    }

    public final StartPageController getStartPageController() {
        return startPageController;
    }

    /**
     * Created lazily on the UI thread, and its UI bridge is added as a lifecycle observer only at
     * creation, so later calls return the same instance without registering it again.
     */
    public final AmazonAssistantIntegration getAmazonAssistant() {
        ThreadChecker.checkUiThread();
        if (amazonAssistant == null) {
            amazonAssistant = new AmazonAssistantIntegration(this, tabManager);
            AmazonAssistantIntegration.AmazonAssistantUiBridge uiBridge = amazonAssistant.uiBridge;
            getLifecycle().addObserver(uiBridge);
        }
        return amazonAssistant;
    }

    public final BarPosition getActionBarPosition() {
        return actionBar.position;
    }

    /**
     * The menu is closed only when the tab bar is on; without it the gallery flow handles the
     * menu.
     */
    @Override
    public final Tab createTab(BrowsingMode mode, Tab parent) {
        if (AppServices.createLocationHelper().isTabBarEnabled()) {
            closeOperaMenu(null);
        }
        return openNewTab(mode, parent);
    }

    /**
     * Opens the tab with no referrer.
     */
    protected final Tab openTabWithUrl(BrowsingMode mode, Tab parent, String url, NavigationSource source) {
        return this.tabManager.openTab(mode, parent, true, url, source, null);
    }

    protected final Tab openUrlInTab(String url, NavigationSource source) {
        return openTabWithUrl(BrowsingMode.Default, null, url, source);
    }

    protected abstract SettingsFragment createSettingsFragment();

    final void setActionBarMode(int mode) {
        actionBar.setMode(mode);
    }

    /**
     * Items depend on the active tab. New tab needs fewer than 99 tabs and a non-private active
     * tab; new private tab needs a non-private active tab and no private-mode lock. Close-all
     * appears only when count is above 1.
     */
    @Override
    public final void showTabsContextMenu(View anchor, int count) {
        restoreFocus();
        TabList tabs = this.tabManager;
        TabMenuHandler handler = new TabMenuHandler(this);
        MenuPopup popup = new MenuPopup(this, handler, anchor);
        boolean showRegularItem = tabs.getActiveTab().getBrowsingMode() != BrowsingMode.Private && !PrivateModeLock.isActive();
        if (tabs.getTabCount() < 99 && tabs.getActiveTab() != null
                && tabs.getActiveTab().getBrowsingMode() != BrowsingMode.Private) {
            popup.addCheckItem(R.string.new_tab);
        }
        if (showRegularItem) {
            popup.addCheckItem(R.string.new_private_tab);
        }
        popup.addCheckItem(R.string.close_tab);
        if (count > 1) {
            popup.addCheckItem(R.string.close_all_tabs);
        }
        popup.show();
    }

    /**
     * Navigable suggestions go through openUrl. Search-for-URL suggestions skip the special-URL
     * check, and trending-search suggestions set the trending flag. Other suggestions are treated
     * as typed input for handleSpecialUrl.
     */
    @Override
    public final void onSuggestionSelected(Suggestion suggestion) {
        EventDispatcher.post(new SuggestionSelectedEvent(suggestion));
        String sugUrl = suggestion.getString();
        if (suggestion.isNavigable()) {
            // UrlOpenedEvent is posted only when a page load was really started.
            if (openUrl(sugUrl, suggestion.type != SuggestionType.SEARCH_FOR_URL,
                    suggestion.type == SuggestionType.TRENDING_SEARCH, true)) {
                EventDispatcher.post(new UrlOpenedEvent((byte) 0));
            }
        } else {
            handleSpecialUrl(sugUrl, NavigationSource.Typed);
        }
    }

    @Override
    public final void onSearchFieldClicked(ObservableEditText text) {
        if (!text.isFocused()) {
            actionBar.focusField(text);
        }
    }

    /**
     * Text changes update the sidebar query only while the field has focus, so programmatic
     * setText calls do not open search mode.
     */
    @Override
    public final void onSearchTextChanged(ObservableEditText text, CharSequence sequence) {
        if (text.isFocused()) {
            sidebarController.setQuery(sequence.toString());
            actionBar.setSearchMode(true, false);
        }
    }

    /**
     * Pushes the fragment on the stack and, if the top changed, passes activation over. The start
     * page is told it is covered only when a non-activatable top gives way to an activatable one.
     */
    @Override
    public final void onFragmentAttached(Dismissable fragment) {
        Dismissable oldFragment = fragmentStack.top();
        fragmentStack.push(fragment);
        if (oldFragment != fragment) {
            switchFragment(oldFragment, fragment);
            if (startPageController != null && !(oldFragment instanceof ActivatableFragment)
                    && fragment instanceof ActivatableFragment) {
                startPageController.eventHandler.onCovered();
            }
        }
    }

    /**
     * Commits the operation's fragment transaction once startup is ready and not blocked;
     * otherwise parks it in startupState.pendingFragments. Before committing, the menu, dialog,
     * pull spinner and focus are reset so the new fragment starts from a clean UI.
     */
    @Override
    public final void enqueue(FragmentTask task) {
        ShowFragmentOperation operation = (ShowFragmentOperation) task;
        Fragment fragment = operation.fragment;
        StartupState state = this.startupState;
        if (state.isReady() && !state.blocked) {
            closeOperaMenu(null);
            dismissActiveDialog();
            getPullSpinner().reset();
            restoreFocus();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // A transition of -1 means none was set, so the operation's custom enter and exit
            // animations are used for both directions.
            if (operation.transition != -1) {
                transaction.setTransition(operation.transition);
            } else {
                transaction.setCustomAnimations(operation.enterAnimation, operation.exitAnimation,
                        operation.enterAnimation, operation.exitAnimation);
            }

            int container = operation.containerId;
            // The operation type is turned into a 1-based index into the switch table. 1 replaces
            // the container's content, 2 adds on top, and any other value adds nothing but still
            // commits.
            switch (BrowserActivitySwitchTables.fragmentOperations[operation.operationType - 1]) {
                case 1:
                    transaction.replace(container, fragment, operation.tag);
                    break;
                case 2:
                    transaction.add(container, fragment, operation.tag);
                    break;
                default:
                    break;
            }

            if (operation.addToBackStack) {
                transaction.addToBackStack(operation.backStackName);
            }

            transaction.commit();
            // Pending transactions run immediately only when asked, so the fragment can be used
            // right after this returns.
            if (operation.executeImmediately) {
                fragmentManager.executePendingTransactions();
            }
        } else {
            state.pendingFragments.add(operation);
        }
    }

    /**
     * With the tab bar on, switching also closes find-in-page and the menu and restores focus. The
     * action bar is always reset to normal mode.
     */
    @Override
    public final void switchToTab(Tab tab) {
        if (AppServices.createLocationHelper().isTabBarEnabled()) {
            closeFindInPageIfVisible();
            closeOperaMenu(null);
            restoreFocus();
        }
        tabManager.activateTab(tab);
        actionBar.updateState(false);
        actionBar.setMode(ActionBarModes.NORMAL);
    }

    /**
     * Posts a downloads event once storage permission is granted, or a permission request whose
     * callback retries with the same arguments. Does nothing until the action bar exists.
     */
    protected final void openDownloadItem(Download downloadItem, boolean personal, boolean onlyOpen) {
        if (actionBar != null) {
            DownloadService.start();
            int position;
            // position is the item's index in the download list, or -1 when no item is given or
            // the item is not in the list.
            if (downloadItem != null) {
                position = Collections.unmodifiableList(ServiceLocator.getDownloadManager().downloads).indexOf(downloadItem);
            } else {
                position = -1;
            }
            if (StoragePermission.isGranted(this)) {
                // onlyOpen shows the downloads list; otherwise an open event carries the position
                // and the personal flag.
                if (onlyOpen) {
                    EventDispatcher.post(new ShowDownloadsEvent());
                } else {
                    EventDispatcher.post(new OpenDownloadEvent(position, personal));
                }
            } else {
                EventDispatcher.post(new StoragePermissionRequest(
                        new DownloadPermissionCallback(this, position, personal, onlyOpen)));
            }
        }
    }

    /**
     * The hint is posted to the root view so it runs after the current layout pass; with no root
     * view it is dropped.
     */
    @Override
    public final void showHint(Hint hint) {
        View view = findViewById(R.id.root_view);
        if (view != null) {
            view.post(new ShowHintRunnable(this, hint));
        }
    }

    @Override
    public final void onUrlEntered(CharSequence message, NavigationSource source) {
        String url = message.toString();
        // Whether the tab was blank is read before handling, because navigation can change it.
        boolean blank = tabManager.getActiveTab().isBlank();
        if (handleSpecialUrl(url, source)) {
            EventDispatcher.post(new UrlEnteredEvent(url, blank, (byte) 0));
        }
    }

    @Override
    public final void loadUrl(String url) {
        if (openUrl(url, true, false, false)) {
            EventDispatcher.post(new UrlOpenedEvent((byte) 0));
        }
    }

    /**
     * Hosts that cannot be parsed are shown under the name "external_app". The sheet is queued for
     * the given tab.
     */
    @Override
    public final void showBlacklistedUrlSheet(String url, Tab tab, Runnable onProceed) {
        String host = StringUtils.getDisplayHost(url);
        String name = host == null ? "external_app" : host;
        uiManager.requestQueue.enqueueSheet(BlacklistedUrlSheet.createSheet(name, onProceed, R.string.blacklisted_url_message), tab);
    }

    /**
     * Skipped until the speed-dial controller exists, which happens in initializeUi.
     */
    public final void updateSpeedDial(String source, String method) {
        if (speedDialController != null) {
            ServiceLocator.getAdsManager().reportEvent(source, method, speedDialController);
        }
    }

    /**
     * The toast is created once and reused, so repeated adds re-show the same toast instead of
     * stacking new ones.
     */
    protected final void addFavorite(String title, String url, String iconUrl, boolean showToast) {
        FavoriteManager.getInstance().addFavorite(title, url, iconUrl);
        if (showToast) {
            if (toast == null) {
                toast = Toast.makeText(this, getResources().getString(R.string.favorite_added), Toast.LENGTH_SHORT);
            }
            toast.show();
        }
        closeMenuIfOpen();
    }

    /**
     * Sheets are added to the sheet container with the back stack on, no animation and no
     * immediate execution, and go through the task scheduler.
     */
    @Override
    public final void showSheetFragment(SheetFragment fragment, String tag) {
        UiManager ui = this.uiManager;
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(fragment);
        builder.operationType = FragmentOperationType.OVERLAY;
        builder.tag = tag;
        builder.animation = 0;
        builder.containerId = R.id.sheet_fragment_container;
        builder.addToBackStack = true;
        builder.executeImmediately = false;
        ShowFragmentOperation operation = builder.build();
        ui.taskScheduler.enqueue(operation);
    }

    /**
     * Leaves fullscreen first, then shows the dialog on the back stack and runs the transaction at
     * once, so the dialog is attached before this returns.
     */
    @Override
    public final void showFragment(BaseDialogFragment dialog, String tag) {
        if (getBrowserFragment().fullscreen) {
            getBrowserFragment().setFullscreen(false);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack((String) null);
        dialog.show(transaction, tag);
        fragmentManager.executePendingTransactions();
    }

    /**
     * Registered recursively, so observers also see child fragments.
     */
    @Override
    public final void addObserver(FragmentObserver observer) {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(observer, true);
    }

    /**
     * Expanding closes the main menu without moving focus back to its stored view, dims the page
     * and opens the sidebar. Collapsing hides the keyboard, undims, resets the action bar, cancels
     * the page loader and hides the sidebar.
     */
    @Override
    public final void onSearchModeChanged(boolean expanded) {
        if (expanded) {
            if (activeMenu != null) {
                activeMenu.focusView = null;
                closeOperaMenu(null);
            }
            dimmer.show(toolbarEventListener);
            sidebarController.show();
            sendToolbarState(true);
        } else {
            FavoriteRefresher.hideKeyboard(this);
            dimmer.hide(toolbarEventListener);
            ActionBar bar = this.actionBar;
            bar.updateState(true);
            bar.setSearchMode(false, false);
            cancelPageLoad();
            sidebarController.hide();
        }
    }

    /**
     * Needs startPageController, so it must not be called before initializeUi.
     */
    @Override
    public final boolean handleExternalIntent(Intent intent, boolean newTask) {
        if (externalIntentHandler == null) {
            externalIntentHandler = new ExternalIntentHandler();
        }
        return ExternalIntentHandler.handle(this, intent, newTask, startPageController.intentHandler, getBrowserFragment());
    }

    /**
     * Starts an OBML download only when the active tab uses the OBML engine, guessing the file
     * name and extension from the URI and MIME type. Returns false otherwise.
     */
    @Override
    public final boolean startObmlDownload(Uri uri, String mimeType) {
        boolean started = false;
        if (tabManager.getActiveTab().getEngineType() == EngineType.OBML) {
            String filename = DownloadIntents.guessFileName(null, uri.toString(), mimeType);
            ObmlDownload download = new ObmlDownload(DownloadIntents.getExtension(filename), mimeType, uri.toString(),
                    uri.toString(), filename, 0L, 0, null, false);
            ServiceLocator.getDownloadManager().add(download, true, tabManager.getActiveTab().getPage());
            started = true;
        }
        return started;
    }

    /**
     * Both reader-mode dialogs are queued only when canShowReaderModeDialog allows it, and return
     * whether one was queued.
     */
    @Override
    public final boolean showDefaultReaderModeDialog(DefaultReaderModeListener request, Tab originTab) {
        if (!canShowReaderModeDialog()) {
            return false;
        }
        uiManager.requestQueue.enqueueSheet(DefaultReaderModeDialog.create(request), originTab);
        return true;
    }

    @Override
    public final boolean showSwitchToReaderModeDialog(SwitchToReaderModeListener request, Tab originTab) {
        if (!canShowReaderModeDialog()) {
            return false;
        }
        uiManager.requestQueue.enqueueSheet(SwitchToReaderModeDialog.create(request), originTab);
        return true;
    }

    protected abstract BrowserEngine createBrowserEngine();

    @Override
    public final void onSuggestionCopied(Suggestion suggestion) {
        omniBar.setText((CharSequence) suggestion.getString());
        FavoriteRefresher.hideKeyboardFor(getCurrentFocus());
    }

    /**
     * Removes the fragment from the stack by identity and passes activation to the new top. Losing
     * an activatable top to a non-activatable one tells the start page it is uncovered. The
     * fragment must be on the stack.
     */
    @Override
    public final void onFragmentDetached(Dismissable fragment) {
        DismissableStack stack = fragmentStack;
        int index = stack.entries.indexOf(fragment);
        stack.entries.remove(index);
        Dismissable lastFragment = fragmentStack.top();
        if (fragment != lastFragment) {
            switchFragment(fragment, lastFragment);
            if (this.startPageController != null && fragment instanceof ActivatableFragment
                    && !(lastFragment instanceof ActivatableFragment)) {
                this.startPageController.eventHandler.onUncovered();
            }
        }
    }

    /**
     * Must be called on the UI thread. runOnUiThread then runs the update at once rather than
     * posting it.
     */
    @Override
    public final void onTabUpdated(Tab tab) {
        ThreadChecker.checkUiThread();
        runOnUiThread(new TabUpdateRunnable(this, tab));
    }

    /**
     * The original mode is saved only on the first switch, so nested calls still return to it. The
     * string "opera" selects OperaSync; anything else selects Default.
     */
    @Override
    public final void enterBrowsingMode(String mode) {
        BrowserFragment fragment = getBrowserFragment();
        if (fragment.savedMode == null) {
            fragment.savedMode = fragment.browsingMode;
        }
        if (mode.equals("opera")) {
            fragment.setBrowsingMode(BrowsingMode.OperaSync);
        } else {
            fragment.setBrowsingMode(BrowsingMode.Default);
        }
    }

    /**
     * Draws the site's tile icon at mini-icon size and scales it up to the shortcut size. If the
     * bitmap cannot be created, the shortcut is still requested with a null icon.
     */
    final void createShortcutWithIcon(String name, String url) {
        int shortcutSize = getResources().getDimensionPixelSize(R.dimen.shortcut_icon_size);
        float cornerRadius = getResources().getDimension(R.dimen.shortcut_corner_radius);
        Bitmap bitmap = SnackbarUtils.createBitmap(shortcutSize, shortcutSize, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            int miniThumbDimension = ServiceLocator.getResources().getDimensionPixelSize(R.dimen.mini_icon_size);
            // Example: a 96 px shortcut and a 48 px mini icon give a scale of 2.0. The corner
            // radius is divided by the scale before drawing, so after scaling it comes out at the
            // intended size.
            float miniThumbScale = (float) shortcutSize / miniThumbDimension;
            TileIconParams params = new TileIconParams(this, url);
            TileIconFactory tileIconFactory = TileIconFactory.create(this, url);
            TileIcon tileIcon = new TileIcon(this, miniThumbDimension, miniThumbDimension,
                    cornerRadius / miniThumbScale, params.backgroundColor, tileIconFactory);
            bitmap.eraseColor(0);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(miniThumbScale, miniThumbScale);
            tileIcon.draw(canvas);
        }
        createShortcut(name, url, bitmap);
    }

    /**
     * Posts only while the panel fragment is visible on the back stack.
     */
    final void sendToolbarState(boolean expanded) {
        if (isFragmentVisible(R.id.panel_fragment_container)) {
            EventDispatcher.post(new ToolbarStateEvent(expanded));
        }
    }

    @Override
    public final void onSearchCommitted() {
        sidebarController.commit();
    }

    /**
     * Removal is skipped once instance state has been saved, because committing then would throw.
     * The sheet then stays until the next removal attempt.
     */
    @Override
    public final void removeSheetFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            SheetFragment fragment = (SheetFragment) fragmentManager.findFragmentByTag(tag);
            fragmentManager.beginTransaction().remove(fragment).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final void onSearchDismissed() {
        restoreFocus();
    }

    /**
     * Compares tag with the name of the newest back stack entry; an empty back stack never
     * matches.
     */
    protected final boolean isTopFragmentTag(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        boolean matches;
        if (backStackEntryCount <= 0) {
            matches = false;
        } else {
            backStackEntryCount--;
            matches = tag.equals(fragmentManager.getBackStackEntryAt(backStackEntryCount).getName());
        }
        return matches;
    }

    @Override
    public final void showTopSites() {
        EventDispatcher.post(new TopSitesRequest(new TopSitesCallback(this)));
    }

    /**
     * A null title falls back to the tab's own title; the URL comes from getDisplayUrl.
     */
    protected final void addCurrentPageToFavorites(String title) {
        Tab tab = tabManager.getActiveTab();
        addFavorite(title == null ? tab.getTitle() : title, getDisplayUrl(tab), tab.getIconUrl(), true);
    }

    @Override
    public final void onStopPressed() {
        closeSpeedDialOverlay();
        closeOperaMenu(null);
        tabManager.getActiveTab().stopLoading();
    }

    /**
     * The snapshot is requested asynchronously and handed to a callback bound to this tab.
     */
    @Override
    public final void saveCurrentPageSnapshot() {
        Tab tab = tabManager.getActiveTab();
        tab.requestSnapshot(new PageSnapshotCallback(this, tab));
    }

    /**
     * Answers this app's own service names from the activity: the BPR service name returns the
     * activity itself, the dialog and sheet queue names return uiManager's queues, and the popup
     * service name returns a new shower each call. Every other name goes to the platform.
     */
    @Override
    public Object getSystemService(String name) {
        return !"com.opera.android.BPR_SERVICE".equals(name)
                ? "com.opera.android.ui.DIALOG_QUEUE_SERVICE".equals(name) ? uiManager.dialogQueue
                : "com.opera.android.ui.SHEET_QUEUE_SERVICE".equals(name) ? uiManager.sheetQueue
                : "com.opera.android.ui.POPUP_SHOWER_SERVICE".equals(name) ? new BrowserActivity$18(this)
                : super.getSystemService(name)
                : this;
    }

    /**
     * Both read from startupState: blocked, and the ready state that enqueue and onNewIntent also
     * check.
     */
    final boolean isStartupBlocked() {
        return startupState.blocked;
    }

    final boolean isStartupInProgress() {
        return startupState.isReady();
    }

    /**
     * Restores the mode saved by enterBrowsingMode and clears it; does nothing if no mode was
     * saved.
     */
    @Override
    public final void restoreBrowsingMode() {
        BrowserFragment fragment = getBrowserFragment();
        if (fragment.savedMode != null) {
            fragment.setBrowsingMode(fragment.savedMode);
            fragment.savedMode = null;
        }
    }

    /**
     * Focus goes back to the content container when nothing has focus or when the search or URL
     * field has it, so leaving search also closes the soft keyboard's target. Other focused views
     * are left as they are.
     */
    public final void restoreFocus() {
        if (!focusLocked) {
            View focus = getCurrentFocus();
            if (focus == null || focus.getId() == R.id.search_query_field || focus.getId() == R.id.url_field) {
                getContentContainer().requestFocus();
            }
        }
    }

    /**
     * Toggles the main menu: a second call while it is active closes it. The menu is not shown
     * while the tab gallery is showing, and it is inflated and bound to its view model on first
     * use.
     */
    protected final void showOperaMenu() {
        if (tabGalleryController == null || !tabGalleryController.isShowing()) {
            if (this.operaMenu == null) {
                this.operaMenu = (OperaMenu) ((ViewStub) findViewById(R.id.opera_menu_stub)).inflate();
                this.operaMenu.tabManager = tabManager;
                this.operaMenu.setListener(this);
                this.operaMenu.host = uiManager;
                OperaMenu.refreshIfVisible(this.operaMenu);
                MenuViewModelFactory factory = new MenuViewModelFactory(ServiceLocator.getUpdateChecker());
                OperaMenu menu = this.operaMenu;
                OperaMenuViewModel viewModel = new ViewModelProvider(this, factory).get(OperaMenuViewModel.class);
                MenuPresenter actions = new MenuPresenter(this);
                menu.viewModel = viewModel;
                menu.presenter = actions;
                menu.viewModel.getUpdateState().observe(this, new MenuUpdateObserver(menu));
            }
            dismissActiveDialog();
            sendToolbarState(true);
            // The current snackbar is dismissed and the screen-shown metric counted only when the
            // menu is not already active, so closing the menu does neither.
            if (this.activeMenu != this.operaMenu) {
                snackbarQueue.dismissCurrent(8);
            }
            tabManager.getActiveTab().captureThumbnail();
            ToolbarVisibility.setForcedVisible(true);
            if (this.activeMenu != this.operaMenu) {
                UsageTracker.getInstance().onScreenShown(RefreshSource.OPERA_MENU);
            }
            if (this.activeMenu == this.operaMenu) {
                closeOperaMenu(null);
            } else {
                ViewAnimations.cancel(this.operaMenu);
                View currentFocus = getCurrentFocus();
                FavoriteRefresher.hideKeyboard(this);
                BrowserFragment browserFragment = getBrowserFragment();
                if (browserFragment.fullscreen) {
                    browserFragment.setFullscreen(false);
                }
                closeOperaMenu(null);
                getPullSpinner().reset();
                this.activeMenu = this.operaMenu;
                OperaMenu menu = this.activeMenu;
                // The view that had focus is stored on the menu, so it can get focus back after
                // closing; focus moves to the menu's target view.
                menu.focusView = currentFocus;
                menu.findViewById(R.id.menu_focus_target).requestFocus();
                if (menu.isFullLayout) {
                    ToolbarVisibility.setForcedVisible(true);
                }
                menu.scrollTo(0, 0);
                menu.setHeaderVisibility(View.GONE);
                menu.updateAccountState();
                menu.updateDataSavings(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu.getLayoutParams();
                int topPadding = menu.getResources().getDimensionPixelSize(R.dimen.menu_top_padding);
                // A full-layout menu is aligned from the top, below the tab bar when it is on; a
                // compact one is aligned to the bottom. Passing 0 clears the bottom alignment
                // rules.
                if (menu.isFullLayout) {
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutParams.topMargin = AppServices.createLocationHelper().isTabBarEnabled()
                            ? topPadding + menu.getResources().getDimensionPixelSize(R.dimen.tab_bar_height)
                            : topPadding;
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                    layoutParams.topMargin = topPadding;
                }
                menu.setLayoutParams(layoutParams);
                menu.updateItems();
                UsageTracker.getInstance().onScreenReady(RefreshSource.OPERA_MENU);
                menu.setEnabled(true);
                // The menu stays INVISIBLE until the next layout, where OperaMenuUpdateListener
                // runs. closeOperaMenu checks for INVISIBLE to skip the animation in that window.
                menu.setVisibility(View.INVISIBLE);
                FavoriteRefresher.runOnNextLayout(menu, new OperaMenuUpdateListener(menu));
                View view = menu;
                // Layout is requested on the menu and every ancestor up to the root, so the new
                // layout parameters take effect in the next pass.
                while (view != null) {
                    view.requestLayout();
                    ViewParent parent = view.getParent();
                    view = parent instanceof View ? (View) parent : null;
                }
                EventDispatcher.post(new MenuShownEvent(menu));
                // The downloads indicator shows only when there are completed downloads.
                int contentVisibility = ServiceLocator.getDownloadManager().completed.items.isEmpty() ? View.GONE : View.VISIBLE;
                menu.findViewById(R.id.menu_downloads).findViewById(R.id.menu_item_indicator).setVisibility(contentVisibility);
                // A uiManager handle is held while the menu is open and released by
                // closeOperaMenu.
                menu.popupHold = menu.host.createHandle();
                dimmer.show(menuAnimationListener, 0, 0);
            }
        }
    }

    protected final void closeMenu() {
        closeOperaMenu(null);
    }

    @Override
    public final void openPrivateTab() {
        openNewTab(BrowsingMode.Private, tabManager.getActiveTab());
    }

    /**
     * Dismisses any dialog and the menu, then shows title, URL and content type. Null values are
     * shown as empty strings.
     */
    @Override
    public final void showPageInfo() {
        String contentType = null;
        dismissActiveDialog();
        closeOperaMenu(null);
        Tab tab = tabManager.getActiveTab();
        String title = tab.getTitle();
        String url;
        // Debug builds show the original URL for error pages. Otherwise the document URL is
        // preferred, falling back to the tab URL when it is empty.
        if (DebugSettings.enabled && tab.isErrorPage()) {
            url = tab.getOriginalUrl();
        } else {
            if (tab.hasDocument()) {
                url = tab.getDocumentUrl();
            } else {
                url = null;
            }
            if (TextUtils.isEmpty(url)) {
                url = tab.getUrl();
            }
        }
        // The content type is hidden for private tabs and for tabs without a document.
        String mime = tab.getBrowsingMode() != BrowsingMode.Private && tab.hasDocument() ? tab.getContentType() : contentType;
        new PageInfoDialog(this, title, TimeUtils.nullToEmpty(url), TimeUtils.nullToEmpty(mime)).show();
    }

    /**
     * Passes the result to the view model and to the callback registered for requestCode, then
     * handles the image-capture case. The callback and error entries are deleted even when unused,
     * so each request code is handled once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        boolean retake = false;
        super.onActivityResult(requestCode, resultCode, resultData);
        getMainViewModel().handleActivityResult(requestCode, resultCode);
        ActivityResultHelper activityResultHelper = activityResultCallbacks;
        ActivityResultCallback resultCallback = activityResultHelper.callbacks.get(requestCode);
        activityResultHelper.callbacks.delete(requestCode);
        int intentId = activityResultHelper.pendingErrors.get(requestCode);
        activityResultHelper.pendingErrors.delete(requestCode);
        // A registered callback resets intentId to 0. With no callback and a stored value of 0,
        // intentId becomes -1, so neither branch below runs.
        if (resultCallback != null) {
            activityResultHelper.appContext.getContentResolver();
            resultCallback.onActivityResult(activityResultHelper, resultCode, resultData);
            intentId = 0;
        } else if (intentId == 0) {
            intentId = -1;
        }
        // -1 is the platform's OK result code. intentId 0 after a callback turns off the custom
        // file chooser; -2 marks a camera capture.
        if (resultCode == -1) {
            if (intentId == 0) {
                FileChooserPreference.setUseCustomFileChooser(false);
            } else if (intentId == -2) {
                String path = CaptureResult.getPath(resultData);
                if (!TextUtils.isEmpty(path)) {
                    // The capture counts as a retake when its path matches the pending capture
                    // stored in the browser-fragment preferences.
                    retake = path.equals("file://" + ServiceLocator.getSharedPreferences(PrefFiles.BROWSER_FRAGMENT)
                            .getString("bf.pending.image_capture", ""));
                    snackbarQueue.show(getString(R.string.image_captured), 0, R.string.retake_photo, SnackbarStyle.NORMAL,
                            new BrowserActivity$15(this));
                }
                // The new path is stored and the pending capture key removed whether or not the
                // path was empty, so clearPendingImagePath on the next start cleans it up.
                SharedPreferences.Editor editor = ServiceLocator.getSharedPreferences(PrefFiles.BROWSER_FRAGMENT).edit();
                editor.putString("bf.pending.path", path);
                editor.remove("bf.pending.image_capture");
                editor.apply();
                EventDispatcher.post(new ImageCapturedEvent());
                if (retake) {
                    FileChooserPreference.retakePhoto();
                }
            }
        }
    }

    /**
     * Before startup is ready, back only sends the task to the background. After that it dismisses
     * a dialog, or else asks the top fragment to dismiss; if neither works, the task goes to the
     * background instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (!startupState.isReady()) {
            moveTaskToBack(true);
        } else {
            loadingIndicator.show(false);
            if (!dismissActiveDialog()) {
                Dismissable top = fragmentStack.top();
                if (top != null ? !top.tryDismiss() : true) {
                    moveTaskToBack(true);
                }
            }
        }
    }

    /**
     * The configuration is applied to resources before the framework call, and listeners are told
     * after it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        FavoriteRefresher.applyConfiguration(getResources(), newConfig);
        super.onConfigurationChanged(newConfig);
        configChangeNotifier.notifyChanged(newConfig);
    }

    /**
     * Either hands off to another activity, refuses and restarts, or builds the full UI. The order
     * in the full path matters: the layout is inflated before any view lookup, the toolbar height
     * is read before the first offset update, and the bottom bar presenter is built before
     * updateSearchButtonState and initializeUi use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        logLifecycleEvent("Creating");
        PushHandler trace = ServiceLocator.getPushHandler();
        // The startup mark is set only once per process, even across activity recreation.
        if (!trace.hasMark("startup#ui")) {
            trace.mark("startup#ui");
        }
        super.onCreate(savedInstanceState);
        ServiceLocator.getPermissionStore().setListener(new BrowserActivity$23(this));
        if (BuildInfo.buildType == BuildType.INTERNAL) {
            ServiceLocator.getWebStateManager();
            if (ErrorReporter.hasPendingReports()) {
                ServiceLocator.getWebStateManager();
                ErrorReporter.setForeground(false);
                EventDispatcher.post(new CrashDetectedEvent((byte) 0));
            }
        }

        Intent intent = getIntent();

        // The activity redirects unless the privacy terms are accepted, onboarding is neither
        // pending nor unfinished, and the welcome flow is not required.
        boolean redirect = !(AppServices.createLocationHelper().getBoolean("eula_privacy_accepted")
                && !OnboardingState.isPending()
                && !WelcomeFlow.isRequired()
                && OnboardingState.isComplete());

        if (redirect) {
            createdEarly = true;
            Intent redirectIntent;
            // With no intent a fresh launch intent is built; otherwise the original intent is
            // copied and retargeted, so its data and extras go along.
            if (intent == null) {
                redirectIntent = IntentFactory.create(getBaseContext(), ActivityTarget.MINI_ACTIVITY);
            } else {
                redirectIntent = new Intent(intent);
                Context context = getBaseContext();
                ServiceLocator.getSearchManager();
                redirectIntent.setClass(context, Browser.class);
            }
            startActivity(redirectIntent);
            finish();
            logLifecycleEvent("Created_Early");
        } else if (!lifecycleState.canCreate()) {
            ErrorReporter.report(new LifecycleError("Unexpected lifecycle"));
            createdEarly = true;
            scheduleRestart();
            logLifecycleEvent("Created_Disallowed");
        } else {
            if (AppServices.createLocationHelper().getBoolean("eula_privacy_accepted")) {
                MemoryTrimmer.register(new AppTrimListener(getApplication()), 8388624);
            }

            lifecycleState.stage = LifecycleStage.CREATED;

            configChangeNotifier.notifyChanged(getResources().getConfiguration());

            MenuFactory windowHolder = this.windowHolder;
            Window window = getWindow();
            windowHolder.enabled = true;
            windowHolder.window = window;

            StartupState startupState = this.startupState;
            // A recreated activity has already handled its start intent, so the flag saved in
            // onSaveInstanceState tells startup to ignore it this time.
            if (savedInstanceState != null && savedInstanceState.getBoolean("IGNORE_ALREADY_HANDLED_START_INTENT", false)) {
                startupState.ignoreStartIntent = true;
            }

            systemBarsHelper.window = getWindow();

            FeatureSettings.getInstance().load();
            clearPendingImagePath();
            EventDispatcher.register(new MainEventHandler(this, (byte) 0), ThreadMode.Main);
            FeatureFlags.init(this);

            StatusBarHelper.attach(getWindow());

            // The app locale is applied again when it differs from the system default.
            if (!LocaleManager.getLocale().equals(Locale.getDefault())) {
                LocaleManager.apply(getResources());
            }

            toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            setContentView(R.layout.browser_activity);
            rootView = (RootView) findViewById(R.id.root_view);

            ViewStub progressBarSpacerStub = (ViewStub) findViewById(R.id.progress_bar_spacer_stub);
            progressBarSpacerStub.setLayoutResource(R.layout.progress_bar_spacer);
            progressBarSpacerStub.inflate();

            View statusBarBackdrop = findViewById(R.id.status_bar_backdrop);
            splashDimmer = (Dimmer) findViewById(R.id.splash_dimmer);
            // The splash dimmer is shown with the splash view as its listener; removeSplashView
            // undoes this.
            splashDimmer.show((DimmerListener) findViewById(R.id.splash_view), 0, 0);

            StatusBarHelper.beginLayout();
            this.topToolbarContainer = (TopToolbarContainer) findViewById(R.id.top_toolbar_container);
            this.topToolbarContainer.statusBarBackdrop = statusBarBackdrop;
            TopToolbarContainer toolbar = this.topToolbarContainer;
            EventDispatcher.register(new TopToolbarEventHandler(toolbar, (byte) 0), ThreadMode.Main);
            toolbar.updateLayout();
            toolbar.minHeight = toolbar.getResources().getDimensionPixelSize(R.dimen.toolbar_min_height);
            ToolbarVisibility.init();

            tabManager = ServiceLocator.getActivityTracker();
            this.omniBar = (OmniBar) findViewById(R.id.omni_bar);
            this.omniBar.setup(this, (ViewGroup) findViewById(R.id.omni_bar_suggestions_container), tabManager);
            this.omniBar.submitListener = new BrowserActivity$10(this);

            ServiceLocator.getDialogStore().setHintListener(HintType.MEDIA_LINKS_NEW, new MediaLinksHint(this.omniBar.hintAnchor, this));
            ServiceLocator.getDialogStore().setHintListener(HintType.ADBLOCK_ACHIEVEMENT, new AdBlockAchievementHint(this.omniBar.hintAnchor, this));
            actionBar = (ActionBar) findViewById(R.id.action_bar);

            View bottomSpacer = findViewById(R.id.bottom_spacer);
            BottomToolBarContainer bottomToolBarContainer = (BottomToolBarContainer) findViewById(R.id.bottom_toolbar_container);
            // The bottom navigation bar is created in code and inserted as the container's first
            // child, full width and at the bar height resource.
            bottomNavBar = new BlinkingSearchBottomNavbar(this);
            bottomNavBar.setId(R.id.bottom_navigation_bar);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,
                    getResources().getDimensionPixelSize(R.dimen.bottom_navigation_bar_height));
            bottomNavBar.setLayoutParams(layoutParams);
            bottomToolBarContainer.addView(bottomNavBar, 0);
            bottomNavPresenter = new BottomBarController(bottomNavBar, tabManager, this, configChangeNotifier,
                    new TabToggleAction(this), new SearchButtonAction(this, (byte) 0));
            BottomNavViewModelFactory provider = new BottomNavViewModelFactory(ServiceLocator.getUpdateChecker());
            BottomBarController presenter = bottomNavPresenter;
            // The bar's update indicator is tied to the view model's update-available data for
            // this activity's lifecycle.
            new ViewModelProvider(this, provider).get(BottomNavigationBarViewModel.class).updateAvailable
                    .observe(this, presenter.updateIndicator::onChanged);
            bottomNavBar.setController(bottomNavPresenter);

            commentToolBar = (CommentToolBar) findViewById(R.id.comment_toolbar);
            Dimmer bottomDimmer = (Dimmer) findViewById(R.id.bottom_dimmer);
            commentToolBar.editLayout.dimmer = bottomDimmer;
            CommentToolBar toolBar = commentToolBar;
            toolBar.editLayout.addListener(new CommentInputListener(this));
            // The bottom toolbar manager takes the window holder, whose window was set above.
            bottomToolBarManager = new BottomToolBarManager(bottomToolBarContainer, bottomSpacer, configChangeNotifier, this.windowHolder);
            progressBar = (ProgressBar) actionBar.findViewById(R.id.progress_bar);
            progressBarController = new ProgressBarController(this.omniBar, progressBar);
            this.topToolbarContainer.progressBar = progressBar;
            // Progress bar colours are set now and again whenever the theme listener fires.
            updateProgressBarPosition();
            FeatureFlags.setThemeListener(progressBar, new ProgressBarThemeListener(this, progressBar));
            sidebarController = new SidebarController(new SidebarCallbacks(this));
            StatusBarHelper.endLayout();
            StatusBarHelper.addDimmer(splashDimmer);
            actionBar.setTabList(tabManager);
            actionBar.stateListener = new ScaleChangeListener(this);
            updateCommentToolBar();

            // The tab bar path also updates the toolbar offset; without it the offset is set here
            // with no tab-bar height.
            if (AppServices.createLocationHelper().isTabBarEnabled()) {
                updateTabBar();
            } else {
                updateToolbarOffset(false);
            }

            // Clearing the window background avoids drawing one behind the full-screen layout.
            getWindow().setBackgroundDrawable(null);
            activityResultCallbacks = new ActivityResultHelper(this);
            // Restores pending request errors saved by onSaveInstanceState; savedInstanceState may
            // be null on a fresh start.
            activityResultCallbacks.restoreState(savedInstanceState);

            ScreenStateMonitor screenStateMonitor = this.screenStateMonitor;
            SettingsManager manager = AppServices.createLocationHelper();
            // A stored night-mode flag triggers one prompt and is then cleared, along with the
            // ask-on-resume flag.
            if (manager.getBoolean("night_mode")) {
                screenStateMonitor.promptNightMode();
                manager.putBoolean("night_mode_ask_on_resume", false);
                manager.putBoolean("night_mode", false);
            }
            // Screen on and off are both watched by the screen-state monitor, which onDestroy
            // unregisters separately from registeredReceivers.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenStateMonitor.activity.registerReceiver(screenStateMonitor.receiver, filter);

            ConnectivityMonitor.getInstance().activity = this;
            defaultBrowserPrompt = new DefaultBrowserPrompt();
            bannerController = new BannerController();
            registerActionReceiver(new TimeChangeReceiver((byte) 0), Intent.ACTION_TIMEZONE_CHANGED,
                    Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED);
            registerActionReceiver(new AirplaneModeChangeReceiver(), new String[]{Intent.ACTION_AIRPLANE_MODE_CHANGED});
            registerActionReceiver(new ScreenOffReceiver(), new String[]{Intent.ACTION_SCREEN_OFF});
            UiFactory uiFactory = ServiceLocator.getUiFactory();
            BlinkConfig blinkConfig = uiFactory.blinkConfig;
            blinkConfig.active = true;
            blinkConfig.apply();
            EventDispatcher.subscribe(uiFactory.eventHandler);

            // The news push controller is a headless fragment added by tag only if it is not there
            // already, so recreation does not add a second copy.
            if (getSupportFragmentManager().findFragmentByTag("news-push-controller") == null) {
                getSupportFragmentManager().beginTransaction().add(new NewsPushController(), "news-push-controller").commit();
            }

            MemoryTrimmer.register(pendingPostRunnable, 4096);
            Platform.setActivity(this);
            MemoryTrimmer.register(resumeHelper, 66576);

            WebViewPreloader.preload();
            applyFullscreenFlags();

            OperaMainActivityViewModel model = getMainViewModel();
            // An update ready to install shows a six-second snackbar unless the menu is visible.
            // An available update starts the update flow only when the model says to prompt, and
            // it is marked prompted first so it prompts once.
            model.getUpdateState().observe(this, state -> {
                if (state == UpdateState.READY_FOR_INSTALL) {
                    if (operaMenu == null || !operaMenu.isMenuVisible()) {
                        snackbarQueue.show(getString(R.string.update_ready),
                                (int) TimeUnit.SECONDS.toMillis(6L),
                                R.string.update_install_button,
                                SnackbarStyle.NORMAL,
                                new MainViewModelListener(model));
                    }
                } else if (state == UpdateState.UPDATE_AVAILABLE && model.shouldPromptUpdate()) {
                    model.markPrompted();
                    model.startUpdate(this);
                }
            });
            HousekeepingPrompt.showIfNeeded(this);
            logLifecycleEvent("Created");
        }
    }

    /**
     * Early-created instances only log and, if a restart was scheduled, arm the alarm and kill the
     * process. A full instance undoes what onCreate and initializeUi registered: receivers, event
     * handlers, memory trimmers, gallery resources and listeners.
     */
    @Override
    public void onDestroy() {
        logLifecycleEvent("Destroying");
        ServiceLocator.getPermissionStore().setListener((PermissionHost) null);
        super.onDestroy();
        if (createdEarly) {
            createdEarly = false;
            logLifecycleEvent("Destroyed_Early");
            if (restartScheduled) {
                scheduleRestartAlarm();
                ShutdownRunnable.killProcess();
            }
        } else {
            JpegUtils.reset();
            this.lifecycleState.stage = LifecycleStage.DESTROYED;
            MenuFactory windowHolder = this.windowHolder;
            getWindow();
            // The window holder drops its window and applies pending work only if it still held
            // one.
            if (windowHolder.window != null) {
                windowHolder.window = null;
                if (windowHolder.pending != null) {
                    windowHolder.applyPending();
                }
            }

            // Gallery parts are released one by one because each may be missing, depending on how
            // far the gallery was set up.
            if (tabGalleryController != null) {
                TabGalleryController controller = tabGalleryController;
                if (controller.container != null) {
                    TabGalleryContainer container = controller.container;
                    container.shown = false;
                    container.renderer.setTabHost((TabHost) null);
                }
                if (controller.renderer != null) {
                    TabGalleryRenderer renderer = controller.renderer;
                    renderer.scene.textures.release();
                    renderer.listener = null;
                }
                if (controller.toolbar != null) {
                    controller.toolbar.listener = null;
                }
                if (controller.modeToolbar != null) {
                    controller.modeToolbar.listener = null;
                }
            }
            FavoriteRefresher.release();
            ThreadChecker.cancel(startupState.startupRunnable);
            if (PlaybackSessions.current != null) {
                PlaybackSessions.current.controller.setState(-1);
            }
            if (splashDimmer != null) {
                StatusBarHelper.removeDimmer(splashDimmer);
            }
            StatusBarHelper.detach();
            BottomBarController presenter = bottomNavPresenter;
            SearchEngineManager.getInstance().removeListener(presenter.searchEngineListener);
            EventDispatcher.unsubscribe(presenter.eventHandler);
            presenter.tabs.removeListener(presenter);
            ToolbarVisibility.release();
            ReaderModeManager.setActivity(null);
            cancelPageLoad();
            sidebarController.hide();
            if (this.speedDialController != null) {
                SpeedDialController controller = this.speedDialController;
                if (controller.adView != null) {
                    controller.adView.destroy();
                    controller.adView = null;
                }
            }
            if (progressBar != null) {
                FeatureFlags.setThemeListener(progressBar, null);
            }
            // Each receiver from registerActionReceiver is unregistered, then the set is cleared.
            for (BroadcastReceiver receiver : registeredReceivers) {
                unregisterReceiver(receiver);
            }
            registeredReceivers.clear();
            ExternalSchemeHandler.setDelegate((TabDelegate) null);
            EventDispatcher.unregister(ThreadMode.Main);
            Platform.setActivity((Activity) null);
            MemoryTrimmer.unregister(pendingPostRunnable);
            MemoryTrimmer.unregister(resumeHelper);
            UiFactory uiFactory = ServiceLocator.getUiFactory();
            EventDispatcher.unsubscribe(uiFactory.eventHandler);
            BlinkConfig blinkConfig = uiFactory.blinkConfig;
            if (blinkConfig.registered) {
                blinkConfig.registered = false;
                MemoryTrimmer.unregister(blinkConfig);
            }
            blinkConfig.active = false;
            blinkConfig.applied = false;
            ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getInstance();
            connectivityMonitor.stop();
            connectivityMonitor.activity = null;
            ScreenStateMonitor screenStateMonitor = this.screenStateMonitor;
            screenStateMonitor.activity.unregisterReceiver(screenStateMonitor.receiver);
            screenStateMonitor.reset();
            LoadingIndicator indicator = loadingIndicator;
            indicator.tabs = null;
            indicator.view = null;
            indicator.pending.clear();
            if (progressBarController != null) {
                progressBarController.setActive(false);
            }
            if (tabThumbnailer != null) {
                TabThumbnailer thumbnailer = tabThumbnailer;
                thumbnailer.cache.clear();
                EventDispatcher.unsubscribe(thumbnailer.eventHandler);
            }
            HintsManager dialogStore = ServiceLocator.getDialogStore();
            HintType hintType = HintType.MEDIA_LINKS_NEW;
            dialogStore.listeners.remove(hintType);
            // On the full path the alarm is armed but the process is not killed here.
            if (restartScheduled) {
                scheduleRestartAlarm();
            }
            logLifecycleEvent("Destroyed");
        }
    }

    /**
     * Tracking is started for every key so long presses are reported. Back, menu and search are
     * consumed on key down and acted on in onKeyUp or onKeyLongPress.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.startTracking();
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * A long back press first leaves fullscreen. With no menu and an empty back stack it then
     * shows the bottom bar's transient view when the comment toolbar is on, or else the tab's back
     * history popup. Anything not handled goes to the framework.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && startupState.isReady()) {
            BrowserFragment browserFragment = getBrowserFragment();
            if (browserFragment.fullscreen) {
                browserFragment.setFullscreen(false);
                return true;
            }
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            if (activeMenu == null && backStackEntryCount == 0) {
                if (AppServices.createLocationHelper().isCommentToolbarEnabled()) {
                    handled = bottomNavBar.showTransientView();
                } else {
                    Tab tab = tabManager.getActiveTab();
                    if (NavigationHistoryPopup.canShow(tab, true)) {
                        NavigationHistoryPopup.show(this, tab, true, getContentContainer());
                        handled = true;
                    }
                }
                if (handled) {
                    return true;
                }
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Cancelled events, key-ups before startup is ready and the ends of long presses go to the
     * framework. Menu and search are handled here and any other key goes to the framework;
     * failures are reported and the key still counts as consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;
        if (event.isCanceled()) {
            result = super.onKeyUp(keyCode, event);
        } else {
            try {
                if (!startupState.isReady()) {
                    result = super.onKeyUp(keyCode, event);
                } else if (event.isLongPress()) {
                    result = super.onKeyUp(keyCode, event);
                } else {
                    switch (keyCode) {
                        // Menu closes find-in-page and any dialog, then forwards the key to the
                        // top fragment, if any.
                        case KeyEvent.KEYCODE_MENU: {
                            closeFindInPageIfVisible();
                            dismissActiveDialog();
                            Dismissable top = fragmentStack.top();
                            if (top != null) {
                                top.handleMenuKey();
                            }
                            break;
                        }
                        // Search works only with an empty back stack. A hardware keyboard focuses
                        // the search field; otherwise the URL field is focused.
                        case KeyEvent.KEYCODE_SEARCH:
                            if (actionBar != null && getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                                dismissActiveDialog();
                                if (KeyboardUtils.hasHardwareKeyboard()) {
                                    actionBar.focusField(omniBar.getSearchField());
                                    break;
                                }
                                actionBar.focusField(omniBar.getUrlField());
                            }
                            break;
                        default:
                            result = super.onKeyUp(keyCode, event);
                            break;
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e);
            }
        }
        return result;
    }

    /**
     * Low-memory callbacks trim at level 80.
     */
    @Override
    public void onLowMemory() {
        MemoryManager.getInstance().trim(80);
    }

    /**
     * Once startup is ready and not blocked, intents are handled right away; before that they are
     * queued in startupState. An assist intent is swapped for a bare assist intent carrying
     * whether the activity was in the foreground, so its original extras are not kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        StartupState state = this.startupState;
        if (state.isReady() && !state.blocked) {
            state.activity.shareHelper.handle(intent);
        } else {
            boolean inForeground = !state.stopped;
            String action;
            boolean isAssist = intent != null && (action = intent.getAction()) != null
                    && action.equals("android.intent.action.ASSIST");
            if (isAssist) {
                intent = new Intent("android.intent.action.ASSIST");
                intent.putExtra("com.opera.android.extra.ACTIVITY_IN_FOREGROUND", inForeground);
            }
            state.pendingIntents.add(intent);
        }
    }

    /**
     * Saves state that must survive the background: theme tracking is detached, the foreground
     * session timer is paused and saved, pending hints are persisted, and downloads are saved.
     * Then fullscreen, startup state, WebView timers and screen monitoring are paused.
     */
    @Override
    protected void onPause() {
        logLifecycleEvent("Pausing");
        ThemeStateManager themeManager = ServiceLocator.getThemeManager();
        if (themeManager.fragmentManager != null) {
            themeManager.fragmentManager.unregisterFragmentLifecycleCallbacks(themeManager);
            themeManager.fragmentManager = null;
            themeManager.fragments.clear();
            themeManager.flush();
        }
        super.onPause();
        if (BuildInfo.buildType == BuildType.INTERNAL) {
            ServiceLocator.getWebStateManager();
            ErrorReporter.setForeground(false);
        }
        SessionTracker sessionTracker = ServiceLocator.getBookmarkSync();
        ThreadChecker.cancel(sessionTracker.endRunnable);
        if (sessionTracker.session != null) {
            ForegroundTimeTracker foregroundTracker = sessionTracker.session;
            foregroundTracker.stopListening();
            // Bit 1 on the session is set when it is paused; onPostResume checks it to decide
            // whether the session can continue.
            foregroundTracker.flags |= 1;
            foregroundTracker.sessionPausedMs = System.currentTimeMillis();
            foregroundTracker.accumulateTime();
            foregroundTracker.save();
        }

        HintsManager dialogStore = ServiceLocator.getDialogStore();
        dialogStore.activity = null;
        // With no hints the stored list is removed. Otherwise only hints that are pending and
        // persistent are joined with ";", for example "A;B" after the trailing separator is
        // removed.
        if (dialogStore.hints.size() == 0) {
            ServiceLocator.getSharedPreferences(PrefFiles.HINTS).edit().remove("hint_list").apply();
        } else {
            StringBuilder hintList = new StringBuilder();
            for (Map.Entry<HintType, Hint> entry : dialogStore.hints.entrySet()) {
                Hint hint = entry.getValue();
                if (hint.isPending() && hint.isPersistent()) {
                    hintList.append(entry.getKey());
                    hintList.append(";");
                }
            }
            // An empty join, when no hint qualified, leaves any earlier stored list in place.
            if (hintList.length() > 0) {
                hintList.deleteCharAt(hintList.length() - 1);
                ServiceLocator.getSharedPreferences(PrefFiles.HINTS).edit().putString("hint_list", hintList.toString()).apply();
            }
        }
        // All hints are dismissed and cleared, whether stored or not; onPostResume rebuilds the
        // stored ones.
        for (Hint hint : dialogStore.hints.values()) {
            hint.dismiss();
        }
        dialogStore.hints.clear();
        if (dialogStore.hostOptional.isPresent()) {
            ((HintTracker) dialogStore.hostOptional.get()).onHintsChanged();
        }

        DownloadManager downloadManager = ServiceLocator.getDownloadManager();
        if (downloadManager.started) {
            downloadManager.persister.save(downloadManager.downloads);
        }

        sendToolbarState(false);
        pauseFragmentIfFullscreen();
        startupState.onPause();
        WebViewTimers.pause();
        ServiceLocator.getDeviceInfo().onPause();
        ScreenStateMonitor screenStateMonitor = this.screenStateMonitor;
        screenStateMonitor.pausedAt = System.currentTimeMillis();
        screenStateMonitor.paused = true;
        // A finishing activity resets the monitor; otherwise, with the setting enabled, a
        // keep-screen-on check is scheduled 100 ms later.
        if (screenStateMonitor.activity.isFinishing()) {
            screenStateMonitor.reset();
        } else if (screenStateMonitor.settings.isEnabled()) {
            long now = System.currentTimeMillis();
            View decorView = screenStateMonitor.activity.getWindow().getDecorView();
            decorView.postDelayed(new ScreenStateMonitor.KeepScreenOnCheck(screenStateMonitor, now, decorView), 100L);
        }
        logLifecycleEvent("Paused");
        if (isFinishing()) {
            logLifecycleEvent("Killing_Pause");
        }
    }

    /**
     * Restores what onPause saved: theme tracking is re-registered, the foreground session is
     * rebuilt from preferences, and stored hints are restored. Startup state, screen monitoring,
     * device info and WebView timers are resumed and an update check is run.
     */
    @Override
    protected void onPostResume() {
        logLifecycleEvent("Resuming");
        ThemeStateManager themeManager = ServiceLocator.getThemeManager();
        themeManager.fragmentManager = getSupportFragmentManager();
        themeManager.fragmentManager.registerFragmentLifecycleCallbacks(themeManager, true);
        super.onPostResume();
        if (BuildInfo.buildType == BuildType.INTERNAL) {
            ServiceLocator.getWebStateManager();
            ErrorReporter.setForeground(true);
        }
        SessionTracker sessionTracker = ServiceLocator.getBookmarkSync();
        SharedPreferences prefs = sessionTracker.prefs;
        // Every timing field is read with a default of 0, so a missing preference file yields an
        // empty session.
        long timeInFg = prefs.getLong("time_in_fg", 0L);
        long sessionCreatedMs = prefs.getLong("session_created_ts", 0L);
        long sessionResumedMs = prefs.getLong("session_resumed_ts", 0L);
        long sessionPausedMs = prefs.getLong("session_paused_ts", 0L);
        int flags = prefs.getInt("flags", 0);
        long timeInNews = prefs.getLong("time_in_news", 0L);
        long timeInNewsReadingStartedMs = prefs.getLong("news_reading_started_ts", 0L);
        long timeInNewsReadingPrivate = prefs.getLong("time_in_news_private", 0L);
        long timeInNewsPrivateReadingStartedMs = prefs.getLong("news_reading_private_started_ts", 0L);
        long timeInBrowsing = prefs.getLong("time_in_browsing", 0L);
        long timeInBrowsingStartedMs = prefs.getLong("browsing_started_ts", 0L);
        sessionTracker.session = new ForegroundTimeTracker(prefs, timeInFg, timeInNews, timeInNewsReadingStartedMs,
                timeInNewsReadingPrivate, timeInNewsPrivateReadingStartedMs, timeInBrowsing, timeInBrowsingStartedMs,
                sessionCreatedMs, sessionResumedMs, sessionPausedMs, flags);

        ForegroundTimeTracker foregroundTracker = sessionTracker.session;
        foregroundTracker.sessionResumedMs = System.currentTimeMillis();
        foregroundTracker.startListening();
        // Continuing a session needs bit 1 or the tracker's own flag, plus a consistent timeline
        // where created is before paused and paused is not after resumed. Otherwise the old
        // session is suspended and a new one started.
        if ((sessionTracker.session.flags & 1) != 0 || sessionTracker.session.isFlagSet()) {
            ForegroundTimeTracker session = sessionTracker.session;
            if (session.sessionCreatedMs > 0L
                    && session.sessionPausedMs > session.sessionCreatedMs
                    && session.sessionResumedMs >= session.sessionPausedMs) {
                long now = System.currentTimeMillis();
                long sincePauseMs = now - sessionTracker.session.sessionPausedMs;
                long sessionMs = now - sessionTracker.session.sessionCreatedMs;
                // Example: a short pause within the maximum session length with the flag clear
                // keeps the session, and its end is scheduled for when the session reaches
                // MAX_SESSION_MS. Otherwise it is ended and replaced.
                if (sincePauseMs < SessionTracker.MAX_PAUSE_MS && sessionMs <= SessionTracker.MAX_SESSION_MS
                        && !sessionTracker.session.isFlagSet()) {
                    ThreadChecker.postDelayed(sessionTracker.endRunnable, SessionTracker.MAX_SESSION_MS - sessionMs);
                } else {
                    sessionTracker.session.endSession();
                    sessionTracker.startNewSession();
                }
            } else {
                sessionTracker.session.suspend();
                sessionTracker.startNewSession();
            }
        } else {
            sessionTracker.session.suspend();
            sessionTracker.startNewSession();
        }

        HintsManager dialogStore = ServiceLocator.getDialogStore();
        dialogStore.activity = this;
        SharedPreferences hintPrefs = ServiceLocator.getSharedPreferences(PrefFiles.HINTS);
        if (hintPrefs.contains("hint_list")) {
            String hintList = hintPrefs.getString("hint_list", null);
            if (hintList != null) {
                // Each stored name is mapped back with valueOf; names already in the map are
                // skipped, and any for which createHint returns null are dropped.
                for (String hintName : hintList.split(";")) {
                    HintType hintType = HintType.valueOf(hintName);
                    if (!dialogStore.hints.containsKey(hintType)) {
                        Hint hint = dialogStore.createHint(hintType);
                        if (hint != null) {
                            hint.setRestored(true);
                            dialogStore.hints.put(hintType, hint);
                        }
                    }
                }
                // The stored list is removed once restored, so the hints are not restored twice.
                hintPrefs.edit().remove("hint_list").apply();
                if (dialogStore.hostOptional.isPresent()) {
                    ((HintTracker) dialogStore.hostOptional.get()).onHintsChanged();
                }
            }
        }

        this.startupState.onResume();
        ScreenStateMonitor screenStateMonitor = this.screenStateMonitor;
        if (screenStateMonitor.isNightModeActive()) {
            ScreenStateMonitor.refreshAll();
        }
        screenStateMonitor.pausedAt = 0L;
        screenStateMonitor.paused = false;
        screenStateMonitor.update();

        SettingsManager manager = AppServices.createLocationHelper();
        // A deferred night-mode prompt is shown only if night mode is not already on, and the ask
        // flag is cleared either way.
        if (manager.getBoolean("night_mode_ask_on_resume")) {
            if (!manager.getBoolean("night_mode")) {
                screenStateMonitor.promptNightMode();
            }
            manager.putBoolean("night_mode_ask_on_resume", false);
        }

        ServiceLocator.getDeviceInfo().onResume();
        WebViewTimers.resume();
        getMainViewModel().checkForUpdate();
        logLifecycleEvent("Running");
        MemoryTrimmer.dispatch(64);
    }

    /**
     * Empty arrays mean the request was interrupted: every waiting permission has its request
     * count lowered by one, never below 0, and its listeners are cancelled. Otherwise each result
     * is passed on, where 0 is the platform's granted value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionStore permissionStore = ServiceLocator.getPermissionStore();
        int length = permissions.length;
        if (permissions.length == 0 && grantResults.length == 0) {
            // The request was interrupted; cancel everything still waiting
            Map waitingForPermissionMap = new HashMap<>(permissionStore.pending);
            permissionStore.pending.clear();
            for (Map.Entry entry : (Set<Map.Entry>) waitingForPermissionMap.entrySet()) {
                String permission = (String) entry.getKey();
                int requestCount = permissionStore.getRequestCount(permission) - 1;
                if (requestCount < 0) {
                    requestCount = 0;
                }
                permissionStore.setRequestCount(permission, requestCount);
                for (PendingPermissionRequest request : (List<PendingPermissionRequest>) entry.getValue()) {
                    request.listener.cancel();
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                permissionStore.onResult(permissions[i], grantResults[i] == 0);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logLifecycleEvent("Restarted");
        // Marks startup state as restarted after a stop, as opposed to a first start.
        startupState.restarted = true;
    }

    /**
     * Saves only a flag that the start intent was handled plus the pending request errors, without
     * calling the superclass. onCreate and ActivityResultHelper.restoreState read them back.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IGNORE_ALREADY_HANDLED_START_INTENT", true);
        ActivityResultHelper helper = activityResultCallbacks;
        int size = helper.pendingErrors.size();
        if (size > 0) {
            // Stored as (request code, error) pairs
            short[] errors = new short[helper.pendingErrors.size() << 1];
            // Example: entries {5: -2, 7: 3} become [5, -2, 7, 3]; each value is narrowed to
            // short.
            for (int i = 0; i < size; i++) {
                int requestCode = helper.pendingErrors.keyAt(i);
                errors[i << 1] = (short) requestCode;
                errors[(i << 1) + 1] = (short) helper.pendingErrors.get(requestCode);
            }
            outState.putShortArray("intent_launcher_callback_errors", errors);
        }
    }

    /**
     * Counts a new usage session unless the stored timestamp is within the counter's timeout,
     * resets startup stop and resume flags, and refreshes the default-browser check before
     * starting ads and startup tasks.
     */
    @Override
    protected void onStart() {
        logLifecycleEvent("Starting");
        super.onStart();
        SessionCounter counter = UsageTracker.getInstance().counter;
        boolean alreadyCounted;
        // alreadyCounted is true when the stored time is no older than timeoutMs, so a quick
        // return to the app does not start a new session.
        if (counter.prefs.contains("asm_tp")) {
            long lastTime = counter.prefs.getLong("asm_tp", 0L);
            alreadyCounted = System.currentTimeMillis() - lastTime <= counter.timeoutMs;
        } else {
            alreadyCounted = false;
        }

        if (!alreadyCounted) {
            counter.updateSession(true);
        } else {
            ServiceLocator.getPreferenceCache();
            Object[] arrobject = new Object[1];
            arrobject[0] = counter.getSessionCount();
        }

        StartupState startupState = this.startupState;
        startupState.stopped = false;
        startupState.pendingStop = false;
        startupState.pendingResume = false;
        startupState.startTimeMillis = System.currentTimeMillis();
        startupState.startUptimeMillis = SystemClock.uptimeMillis();

        DefaultBrowserPrompt defaultBrowserPrompt = startupState.activity.defaultBrowserPrompt;
        defaultBrowserPrompt.started = true;
        ResolveInfo ri = DefaultBrowserPrompt.resolveDefaultBrowser(ServiceLocator.getAppContext());
        String defaultBrowserPackage;
        if (ri != null && ri.activityInfo != null) {
            defaultBrowserPackage = ri.activityInfo.packageName;
        } else {
            defaultBrowserPackage = "";
        }
        // A changed default browser, with an empty string when none resolves, resets the shown
        // count to 0 and the ready count to 1, stores them and posts an event. Otherwise only the
        // ready count goes up.
        if (!defaultBrowserPackage.equals(defaultBrowserPrompt.defaultPackage)) {
            defaultBrowserPrompt.changed = true;
            defaultBrowserPrompt.shownCount = 0;
            defaultBrowserPrompt.readyCount = 1;
            defaultBrowserPrompt.defaultPackage = defaultBrowserPackage;
            DefaultBrowserPrompt.prefs.edit()
                    .putInt("dbp_showed_times", defaultBrowserPrompt.shownCount)
                    .putInt("dbp_application_ready_count", defaultBrowserPrompt.readyCount)
                    .putString("dbp_default_browser_package", defaultBrowserPrompt.defaultPackage)
                    .putLong("dbp_shown_last_date", System.currentTimeMillis())
                    .apply();

            EventDispatcher.post(new DefaultBrowserChangedEvent(ri));
        } else {
            defaultBrowserPrompt.readyCount++;
        }

        ServiceLocator.getAdsManager().onStart();
        AppStateTracker startupTasks = ServiceLocator.getStartupTasks();
        if (startupTasks != null) {
            EventDispatcher.subscribe(startupTasks);
        }
        // AppResumedEvent is posted only after an onStop, never on the first start.
        if (pendingResumeEvent) {
            EventDispatcher.post(new AppResumedEvent());
            pendingResumeEvent = false;
        }
        logLifecycleEvent("Started");
    }

    /**
     * Updates the usage session when not finishing, stops startup-task tracking with a
     * going-background report, updates startup state and saves the tab session. Temporary files
     * are cleaned up, and a finishing activity posts a shutdown runnable.
     */
    @Override
    protected void onStop() {
        logLifecycleEvent("Stopping");
        super.onStop();
        UsageTracker tracker = UsageTracker.getInstance();
        boolean activityFinishing = isFinishing();
        SessionCounter counter = tracker.counter;
        if (!activityFinishing) {
            counter.updateSession(false);
            ServiceLocator.getPreferenceCache();
            Object[] arrobject = new Object[1];
            arrobject[0] = counter.getSessionCount();
        }
        super.onNewIntent(new Intent());

        AppStateTracker startupTasks = ServiceLocator.getStartupTasks();
        if (startupTasks != null) {
            // The current state is remembered as the last one before it is finished and released.
            startupTasks.lastState = startupTasks.currentState;
            EventDispatcher.unsubscribe(startupTasks);
            if (startupTasks.currentState != null) {
                startupTasks.currentState.finish();
                AppStateTracker.release(startupTasks.currentState);
                startupTasks.currentState = null;
            }
            AppStateTracker.report(new LifecycleEvent(LifecycleTransition.GoingBackground));
        }
        // pendingResumeEvent is set after startup state is stopped, so the next onStart posts the
        // resume event.
        this.startupState.onStop();
        pendingResumeEvent = true;

        if (MemoryTrimmer.hasListeners(16)) {
            ObmlDownload.onAppBackgrounded();
        }

        SessionSaver sessionSaver = SessionSaver.getInstance();
        if (sessionSaver.enabled) {
            SessionStore store = sessionSaver.store;
            List<SessionEntry> entries = sessionSaver.entries;
            ThreadChecker.checkUiThread();
            String sessionJson = SessionStore.serialize(entries);
            if (sessionJson != null) {
                // The queued save is cancelled before the direct write, so an older snapshot
                // cannot overwrite this one later.
                ThreadChecker.cancel(store.saveTask);
                store.saveTask.data = null;
                store.write(sessionJson, true);
            }
        }
        pauseFragmentIfFullscreen();
        TempFiles.cleanup();
        logLifecycleEvent("Stopped");
        if (isFinishing()) {
            logLifecycleEvent("Killing");
            ThreadChecker.post(new ShutdownRunnable((byte) 0));
        }
    }

    @Override
    public void onTrimMemory(int level) {
        MemoryManager.getInstance().trim(level);
        ErrorReporter.trimMemory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            FavoriteRefresher.onWindowFocused();
        }
    }

    @Override
    public final void onDownloadsPressed() {
        openDownloadItem(null, false, false);
    }

    /**
     * The find-in-page bar is inflated once. It opens after the menu's hide animation, or at once
     * when no menu is open, and the action bar switches to find-in-page mode.
     */
    @Override
    public final void showFindInPage() {
        if (findInPage == null) {
            findInPage = (FindInPage) ((ViewStub) findViewById(R.id.find_in_page_stub)).inflate();
            findInPage.actionBar = actionBar;
        }
        closeOperaMenu(new FindInPageOpener(this));
        setActionBarMode(ActionBarModes.FIND_IN_PAGE);
    }

    /**
     * Reload is allowed only while the active tab is not loading.
     */
    @Override
    public final boolean canReload() {
        return !tabManager.getActiveTab().isLoading();
    }

    /**
     * Saving needs a finished web page that is not already a saved page.
     */
    @Override
    public final boolean canSavePage() {
        Tab tab = tabManager.getActiveTab();
        return !tab.isLoading() && tab.isWebPage() && !tab.isSavedPage();
    }

    /**
     * Intents the application intercepts are never passed to the platform, so no result will
     * arrive for their request code.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!OperaMiniApplication.interceptIntent(this, intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public final boolean isStartPage() {
        return StringUtils.isStartPageUrl(tabManager.getActiveTab().getOriginalUrl());
    }

    /**
     * Needs platform shortcut support and shortcuts not disabled for this instance.
     */
    @Override
    public final boolean canCreateShortcut() {
        return !shortcutDisabled && ShortcutManagerHelper.isSupported();
    }

    @Override
    public final String getCurrentTitle() {
        return tabManager.getActiveTab().getTitle();
    }

    /**
     * Settings are shown through the event queue with back stack name "settings", after the menu
     * closes.
     */
    @Override
    public final void openSettings() {
        closeOperaMenu(null);
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(createSettingsFragment());
        builder.backStackName = "settings";
        EventDispatcher.post(builder.build());
    }

    /**
     * The gallery, when present, wraps the creation so it can follow the new tab, which is also
     * selected.
     */
    @Override
    public final void openNewTabFromMenu() {
        if (tabGalleryController != null) {
            tabGalleryController.beginTabCreation();
        }
        Tab newTab = openNewTab(BrowsingMode.Default, null);
        tabManager.selectNewTab(newTab);
        if (tabGalleryController != null) {
            tabGalleryController.finishTabCreation(newTab);
        }
    }

    /**
     * Reader-mode dialogs appear only when find-in-page is hidden, the search field lacks focus,
     * no menu is open, the back stack is empty, no UI request is pending and interaction is not
     * blocked.
     */
    @Override
    public final boolean canShowReaderModeDialog() {
        boolean findInPageHidden = !(findInPage != null && findInPage.getVisibility() == View.VISIBLE);
        View currentFocus = getCurrentFocus();
        boolean notSearchField = !(currentFocus != null && currentFocus.getId() == R.id.search_query_field);
        boolean noOperaMenu = activeMenu == null;
        boolean noFragment = getSupportFragmentManager().getBackStackEntryCount() == 0;
        boolean noActiveDialog = !uiManager.hasPending();
        return findInPageHidden && notSearchField && noOperaMenu && noFragment && noActiveDialog && !interactionBlocked;
    }
}
