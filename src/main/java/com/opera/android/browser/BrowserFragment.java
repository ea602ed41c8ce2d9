/*
 * Keeps browser-wide state in one fragment that also acts as the BrowserAdapter. onCreate
 * publishes it as the static instance and as the activity tracker's adapter, and onDestroy
 * withdraws both only if they still point to it. Pages come from the tab factories in the order
 * they were added, or from internal pages looked up by name. Dialogs and permission prompts go
 * through the request queue, and tab changes go out on the event bus. activityResultHelper and
 * requestQueue must be set before file or dialog requests arrive.
 */
package com.opera.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.browser.obml.TrafficRouter;
import com.opera.android.custom_views.PullSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityResultHelper;
import unnamed.AppServices;
import unnamed.BrowserAdapter;
import unnamed.BrowserPage;
import unnamed.BrowsingMode;
import unnamed.CompressionMode;
import unnamed.ControllerHost;
import unnamed.ControllerListener;
import unnamed.ControllerSettings;
import unnamed.DialogProvider;
import unnamed.Dismissable;
import unnamed.EventBus;
import unnamed.FileChooserCallback;
import unnamed.FileRequestType;
import unnamed.FragmentTrackerFactory;
import unnamed.FullscreenListener;
import unnamed.ModalDialog;
import unnamed.NavigationFlags;
import unnamed.NavigationSource;
import unnamed.NavigationTab;
import unnamed.NetworkUtils;
import unnamed.NonBlockingFragment;
import unnamed.PageLoadCallback;
import unnamed.PageSwitchTask;
import unnamed.PageType;
import unnamed.PendingPermission;
import unnamed.PermissionCallback;
import unnamed.PermissionPrompt;
import unnamed.RequestType;
import unnamed.ResultListener;
import unnamed.ServiceLocator;
import unnamed.SnackbarQueue;
import unnamed.StringUtils;
import unnamed.Subscribe;
import unnamed.Tab;
import unnamed.TabChangedEvent;
import unnamed.TabFactory;
import unnamed.TabProvider;
import unnamed.UiRequest;
import unnamed.UiRequestQueue;
import unnamed.UiTask;
import unnamed.ViewUtils;

/**
 * The fragment that holds the browser's pages: the container the web views go in, the tab
 * factories that make pages, the internal pages by name, and the browser's full screen, expanded
 * and browsing-mode state. It follows the active tab through the event bus, and is the tabs'
 * adapter: it makes their pages and queues the dialogs they ask for. It is the bottom of the
 * activity's fragment stack, where Back goes back in the active tab.
 */
public class BrowserFragment extends Fragment implements BrowserAdapter, NonBlockingFragment, Dismissable {
    /**
     * Static, so ids stay unique across fragment instances; the first id handed out is 1.
     */
    private static final AtomicInteger nextTabId = new AtomicInteger();
    /**
     * Set in onCreate and cleared in onDestroy only by the same fragment; the static helpers read
     * it.
     */
    private static BrowserFragment instance;
    /**
     * Written only by the event bus subscriber below, and it keeps its last value after the
     * fragment goes.
     */
    private static Tab activeTab;

    public FrameLayout webViewContainer;
    public final List<TabFactory> tabFactories = new ArrayList<>();
    public final PopupHost popupHost = new PopupHost();
    /**
     * Internal pages by name: getTabProvider looks up a URI's host here, and getDefaultTabProvider
     * looks up the name default.
     */
    private final Map<String, Object> pages = new HashMap<>();
    public TopToolbarContainer topToolbar;
    public PullSpinner pullSpinner;
    public ActivityResultHelper activityResultHelper;
    public SnackbarQueue snackbarQueue;
    public UiRequestQueue requestQueue;
    public FullscreenListener fullscreenListener;
    public ExpandListener expandListener;
    public boolean fullscreen;
    public boolean expanded;
    /**
     * Holds the last request to setExpanded, even when the state did not change.
     */
    public boolean expandRequested;
    public BrowsingMode browsingMode = BrowsingMode.Default;
    /** The mode to go back to after a temporary switch, or null. */
    public BrowsingMode savedMode;
    public int scrollX;
    public int scrollY;
    public boolean scrollByUser;
    private boolean shutDown;
    /**
     * Subscribed from onCreate to onDestroy; each PageSwitchTask replaces the static active tab.
     */
    private final Object tabFollower = new Object() {
        @Subscribe
        public void onTabSwitched(PageSwitchTask task) {
            activeTab = task.tab;
        }
    };

    /** Told when the pages are expanded over the bars or collapsed again. */
    public interface ExpandListener {
        void onExpandChanged(boolean expanded);
    }

    /** Places the pages' popups below the top toolbar it is attached to. */
    public static final class PopupHost implements TabFactory.ToolbarHandler {
        public TopToolbarContainer toolbar;

        @Override
        public void attach(TopToolbarContainer toolbar) {
            this.toolbar = toolbar;
        }
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /** A new id for a tab, unique while the process lives. */
    public static int generateTabId() {
        // Atomic, so ids taken on any thread are distinct; for example, three calls give 1, 2 and
        // 3.
        return nextTabId.incrementAndGet();
    }

    /** The active tab, or null before one is shown. */
    public static Tab currentTab() {
        return activeTab;
    }

    /** Lays the pages out again for the new expanded state. */
    public static void notifyExpandChanged(boolean expanded) {
        // Only asks the container for a new layout, and does nothing with no live fragment or
        // before its view exists.
        if (instance != null && instance.webViewContainer != null) {
            instance.webViewContainer.requestLayout();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentTrackerFactory.get(context).onFragmentAttached(this);
    }

    @Override
    public void onDetach() {
        FragmentTrackerFactory.get(getContext()).onFragmentDetached(this);
        super.onDetach();
    }

    /** Back goes back in the active tab when it can; otherwise the activity takes it. */
    @Override
    public boolean tryDismiss() {
        // Reads the activity tracker, not the static active tab, so it goes back in whichever tab
        // the tracker counts as active.
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        if (tab != null && tab.canGoBack()) {
            tab.goBack();
            return true;
        }
        return false;
    }

    /** The pages stay for as long as the activity. */
    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        EventBus.register(tabFollower);
        ServiceLocator.getActivityTracker().browserAdapter = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webViewContainer = new FrameLayout(inflater.getContext());
        return webViewContainer;
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(tabFollower);
        // These checks keep a newer fragment's registrations when an older fragment is destroyed
        // after the newer one was created.
        if (ServiceLocator.getActivityTracker().browserAdapter == this) {
            ServiceLocator.getActivityTracker().browserAdapter = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public final void addTabFactory(TabFactory factory) {
        // The order of adding is the order in which createPage tries the factories.
        tabFactories.add(factory);
    }

    public final void registerPage(String name, Object page) {
        // A second page under the same name replaces the first.
        pages.put(name, page);
    }

    public final boolean hasPage(String name) {
        return pages.containsKey(name);
    }

    public final void setFullscreen(boolean enable) {
        // The listener hears only real changes; setting the same value twice is silent.
        if (fullscreen != enable) {
            fullscreen = enable;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(enable);
            }
        }
    }

    public final void setExpanded(boolean expand) {
        expandRequested = expand;
        if (expanded != expand) {
            expanded = expand;
            if (expandListener != null) {
                expandListener.onExpandChanged(expand);
            }
            // Always runs after the listener, and only on a change.
            notifyExpandChanged(expand);
        }
    }

    public final void setBrowsingMode(BrowsingMode mode) {
        browsingMode = mode;
    }

    /** Lets go of the pages and factories when the browser shuts down. */
    public final void shutdown() {
        // Runs once; later calls do nothing. Leaving full screen first lets the listener hear it
        // before the pages go.
        if (!shutDown) {
            shutDown = true;
            setFullscreen(false);
            pages.clear();
            tabFactories.clear();
            if (webViewContainer != null) {
                webViewContainer.removeAllViews();
            }
        }
    }

    /** The first factory that makes pages makes the page; see {@link TabFactory#createPage}. */
    @Override
    public BrowserPage createPage(PageType pageType, BrowsingMode mode) {
        // For example, with two factories where the first returns null for this type, the second
        // one's page is used; if no factory answers, the result is null.
        for (TabFactory factory : tabFactories) {
            BrowserPage page = factory.createPage(pageType, mode);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Override
    public BrowsingMode getBrowsingMode() {
        return browsingMode;
    }

    /**
     * Pages load compressed unless the tab chooses otherwise, or compression is off for now; in
     * automatic compression the engine's traffic router may send a URL through Turbo instead.
     */
    @Override
    public PageType getDefaultPageType(String url, String referrer, NavigationSource source) {
        // An override wins over every other rule: the page goes direct, with no compression.
        if (AppServices.getSettingsManager().isCompressionOverridden()) {
            return PageType.WebviewDirect;
        }
        // Only automatic compression asks the router, passing it the URL, its host and whether the
        // network is up.
        PageType route = AppServices.getSettingsManager().getCompressionMode() == CompressionMode.AUTO
                ? TrafficRouter.getRouteForUrl(url, StringUtils.getHost(url), NetworkUtils.isConnected()) : null;
        // A null route, or any mode other than automatic, falls back to OBML; for example, AUTO
        // with the router answering null gives OBML.
        return route != null ? route : PageType.OBML;
    }

    @Override
    public PageType adjustPageType(String url, String referrer, PageType pageType) {
        // Keeps the type chosen earlier unchanged.
        return pageType;
    }

    @Override
    public void rememberPageType(String url, PageType pageType) {
    }

    /** The internal page registered under the URI's host, where it makes tabs. */
    @Override
    public TabProvider getTabProvider(Uri uri) {
        Object page = pages.get(uri.getHost());
        // A missing entry, or one that is not a TabProvider, gives null.
        return page instanceof TabProvider ? (TabProvider) page : null;
    }

    @Override
    public TabProvider getDefaultTabProvider() {
        Object page = pages.get("default");
        return page instanceof TabProvider ? (TabProvider) page : null;
    }

    /** Puts the view of an internal page's tab in the page container; the tab shows and hides it. */
    @Override
    public void registerTab(NavigationTab tab) {
        View view = tab.getView();
        // Skips a view that already has a parent, since adding it again would throw, and does
        // nothing before the container exists.
        if (view != null && view.getParent() == null && webViewContainer != null) {
            webViewContainer.addView(view);
        }
    }

    @Override
    public int getViewWidth() {
        // 0 before the view is made.
        return webViewContainer != null ? webViewContainer.getWidth() : 0;
    }

    @Override
    public int getViewHeight() {
        return webViewContainer != null ? webViewContainer.getHeight() : 0;
    }

    @Override
    public void requestThumbnail(PageLoadCallback callback) {
        // Captures the whole container and hands the capture to the callback's onCaptured.
        ViewUtils.captureView(webViewContainer, -1, callback::onCaptured);
    }

    @Override
    public void onTabUpdated(Tab tab) {
        // Updates and page swaps post the same event, so listeners cannot tell them apart.
        EventBus.post(new TabChangedEvent(tab));
    }

    @Override
    public void onPageSwapped(Tab tab) {
        EventBus.post(new TabChangedEvent(tab));
    }

    @Override
    public void onTabPaused() {
    }

    @Override
    public void onTabResumed() {
    }

    @Override
    public void refreshViews() {
        if (webViewContainer != null) {
            webViewContainer.invalidate();
        }
    }

    /** Opens the tab next to its parent. */
    @Override
    public void openTab(Tab parent, Tab tab, boolean foreground) {
        // The tab is always added; a background tab stays inactive.
        ServiceLocator.getActivityTracker().addTab(tab, parent);
        if (foreground) {
            ServiceLocator.getActivityTracker().activateTab(tab);
        }
    }

    /**
     * Shows over the page the controller that the tab's page makes for the settings (text
     * selection); when it ends, the pages draw again without it.
     */
    @Override
    public void showController(Tab tab, ControllerSettings settings) {
        // The host ignores results; only the end matters, when the page container is invalidated.
        ControllerListener controller = tab.createController(new ControllerHost() {
            @Override
            public void onControllerResult(int result, ControllerSettings resultSettings) {
            }

            @Override
            public void onControllerFinished(ControllerListener finished) {
                refreshViews();
            }
        }, settings);
        // A page may make no controller, in which case nothing is shown.
        if (controller != null) {
            controller.show(getActivity());
        }
    }

    /** Queues the tab's dialog; it shows while its tab is the active one. */
    @Override
    public void showDialog(Tab tab, DialogProvider dialog, int dialogType) {
        // The request is tied to the given tab and carries no result listener.
        requestQueue.enqueue(new UiRequest(tab, RequestType.DIALOG, dialog, null));
    }

    @Override
    public void showModal(Tab tab, ModalDialog modal) {
    }

    /** A page's permission request is asked in a dialog of the active tab. */
    @Override
    public void showPermissionRequest(PendingPermission permission) {
        // Tied to the tab that is active when the request arrives, which need not be the tab of
        // the page that asked.
        requestQueue.enqueue(new UiRequest(ServiceLocator.getActivityTracker().getActiveTab(), RequestType.DIALOG,
                new PermissionPrompt(permission), null));
    }

    @Override
    public void runTask(Tab tab, UiTask task, boolean immediate) {
    }

    /**
     * Asks Android for the resources, runtime permissions, one at a time through the app's
     * permission store; the request is granted as a whole once each is, and refused at the first
     * that is not.
     */
    @Override
    public void requestResources(String[] resources, boolean storeDecision, ResultListener listener) {
        // For example, with two resources the first is asked, its grant asks the second, and that
        // grant reaches index 2, the length, which reports success with the whole array.
        requestResource(resources, 0, listener);
    }

    private static void requestResource(final String[] resources, final int index, final ResultListener listener) {
        // Reached after every resource was granted, or at once for an empty array, which counts as
        // granted.
        if (index == resources.length) {
            listener.onResult(true, resources);
            return;
        }
        ServiceLocator.getPermissionStore().requestPermission(resources[index], new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    requestResource(resources, index + 1, listener);
                } else {
                    // The first refusal ends the chain with null; the resources after it are never
                    // asked for.
                    listener.onResult(false, null);
                }
            }
        }, 0);
    }

    /** Navigations go on in the tab. */
    @Override
    public boolean handleNavigation(Tab tab, NavigationFlags flags) {
        return false;
    }

    /**
     * Opens the system's file chooser for the page; the chosen file's URI, or nothing, goes back
     * to the page once the activity has its result.
     */
    @Override
    public void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        boolean started = activityResultHelper.startActivity(Intent.createChooser(intent, null), (helper, resultCode, data) -> {
            // Prefers the single result URI, then the first clip item, which is where a multiple
            // selection arrives; no data gives null.
            Uri uri = data == null ? null : data.getData() != null ? data.getData()
                    : data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : null;
            // Success needs both RESULT_OK and a URI; a cancel still reaches the callback, with
            // false.
            callback.onFileChosen(resultCode == Activity.RESULT_OK && uri != null, uri != null ? uri.toString() : null);
        });
        if (!started) {
            // If no chooser could start, the page hears a failure at once instead of waiting.
            callback.onFileChosen(false, null);
        }
    }
}
