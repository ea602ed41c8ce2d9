package com.opera.android.browser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.custom_views.PullSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityResultHelper;
import unnamed.BrowsingMode;
import unnamed.EventBus;
import unnamed.FullscreenListener;
import unnamed.PageSwitchTask;
import unnamed.SnackbarQueue;
import unnamed.Subscribe;
import unnamed.Tab;
import unnamed.TabFactory;
import unnamed.UiRequestQueue;

/**
 * The fragment that holds the browser's pages: the container the web views go in, the tab
 * factories that make pages, the internal pages by name, and the browser's full screen, expanded
 * and browsing-mode state. It follows the active tab through the event bus.
 */
public class BrowserFragment extends Fragment {
    private static final AtomicInteger nextTabId = new AtomicInteger();
    private static BrowserFragment instance;
    private static Tab activeTab;

    public FrameLayout webViewContainer;
    public final List<TabFactory> tabFactories = new ArrayList<>();
    public final PopupHost popupHost = new PopupHost();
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
    public boolean expandRequested;
    public BrowsingMode browsingMode = BrowsingMode.Default;
    /** The mode to go back to after a temporary switch, or null. */
    public BrowsingMode savedMode;
    public int scrollX;
    public int scrollY;
    public boolean scrollByUser;
    private boolean shutDown;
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
        return nextTabId.incrementAndGet();
    }

    /** The active tab, or null before one is shown. */
    public static Tab currentTab() {
        return activeTab;
    }

    /** Lays the pages out again for the new expanded state. */
    public static void notifyExpandChanged(boolean expanded) {
        if (instance != null && instance.webViewContainer != null) {
            instance.webViewContainer.requestLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        EventBus.register(tabFollower);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webViewContainer = new FrameLayout(inflater.getContext());
        return webViewContainer;
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(tabFollower);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public final void addTabFactory(TabFactory factory) {
        tabFactories.add(factory);
    }

    public final void registerPage(String name, Object page) {
        pages.put(name, page);
    }

    public final boolean hasPage(String name) {
        return pages.containsKey(name);
    }

    public final void setFullscreen(boolean enable) {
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
            notifyExpandChanged(expand);
        }
    }

    public final void setBrowsingMode(BrowsingMode mode) {
        browsingMode = mode;
    }

    /** Lets go of the pages and factories when the browser shuts down. */
    public final void shutdown() {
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
}
