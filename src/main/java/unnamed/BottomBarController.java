/*
 * Keeps the bottom bar's view in step with the browser. The constructor hooks it to the tab list,
 * the event dispatcher, search engine changes and configuration changes, and each of these ends in
 * refresh, which looks up the active tab afresh every time. Button taps come in through
 * MenuHandler, onSecondaryClick and showPopup, which also read the active tab when called. Update
 * availability reaches the menu button through the updateIndicator observer.
 */
package unnamed;

import android.arch.lifecycle.Observer;
import android.content.res.Configuration;
import android.view.View;

import com.opera.android.bar.BottomNavigationBarView;

/**
 * Drives the bottom navigation bar: the back button follows the active tab, the search button
 * is highlighted where the settings ask for it, and the menu button shows an available update.
 */
public final class BottomBarController implements TabObserver {
    /**
     * The menu button: a tap opens the main menu, a long press the page menu.
     */
    public final class MenuHandler {
        public void handleClick() {
            activity.showOperaMenu();
        }

        public void handleLongClick() {
            BrowserActivity.showPageMenu(activity, view);
        }
    }

    /**
     * Refreshes the bar when a tab changes.
     */
    public final class EventHandler {
        @Subscribe
        public void onTabEvent(TabEvent event) {
            refresh();
        }
    }

    final BottomNavigationBarView view;
    public final TabManager tabManager;
    /**
     * Refers to the same object as tabManager, held here under its list type.
     */
    final TabList tabs;
    final BrowserActivity activity;
    public final ToggleAction fullscreenHandler;
    final SearchButtonAction searchAction;
    public final MenuHandler menuHandler = new MenuHandler();
    final EventHandler eventHandler = new EventHandler();
    final SearchButtonListener searchEngineListener = new SearchButtonListener() {
        @Override
        public void refreshSearchButton() {
            refresh();
        }
    };
    /** Shows on the menu button whether an update is available. */
    final Observer<Boolean> updateIndicator = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean available) {
            // A null value counts as no update available.
            view.setMenuActive(available != null && available);
        }
    };
    /**
     * Starts false; refresh copies it to the overlay.
     */
    boolean searchHighlighted;

    BottomBarController(BottomNavigationBarView view, TabManager tabManager, BrowserActivity activity,
            ConfigChangeNotifier configChangeNotifier, ToggleAction fullscreenHandler, SearchButtonAction searchAction) {
        this.view = view;
        this.tabManager = tabManager;
        this.tabs = tabManager;
        this.activity = activity;
        this.fullscreenHandler = fullscreenHandler;
        this.searchAction = searchAction;
        // Each hook registered here leads to refresh, so the bar follows tab, event, search engine
        // and configuration changes from construction on.
        tabs.addListener(this);
        EventDispatcher.subscribe(eventHandler);
        SearchEngineManager.getInstance().addListener(searchEngineListener);
        configChangeNotifier.addListener(new ConfigChangeNotifier.Listener() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                refresh();
            }
        });
    }

    /**
     * Sets the back button and the search highlight from the active tab and the settings.
     */
    final void refresh() {
        Tab tab = tabManager.getActiveTab();
        // Bit 0 is the only flag set: a tab that can go back gives 1, while no active tab, or
        // nothing to go back to, gives 0.
        view.applyFlags(tab != null && tab.canGoBack() ? 1 : 0);
        view.setOverlayVisible(searchHighlighted);
    }

    /**
     * The secondary button: on the start page it puts the focus in the omnibar, on a website
     * it opens the start page.
     */
    public final void onSecondaryClick(View button) {
        Tab tab = tabManager.getActiveTab();
        // With no active tab this falls through to showing the start page.
        if (tab != null && tab.isStartPage()) {
            searchAction.onClick(button);
        } else {
            activity.showStartPage();
        }
    }

    /**
     * Shows the active tab's history, back or forward, at the anchor.
     */
    public final void showPopup(boolean back, View anchor) {
        Tab tab = tabManager.getActiveTab();
        // The popup opens only when canShow agrees for this tab and direction; a null tab is
        // passed to it as is.
        if (NavigationHistoryPopup.canShow(tab, back)) {
            NavigationHistoryPopup.show(activity, tab, back, anchor);
        }
    }

    @Override
    public void onTabAdded(Tab tab) {
        // Adding, removing, replacing or selecting a tab can change which tab is active or its
        // history, so each of these refreshes the bar.
        refresh();
    }

    @Override
    public void onTabRemoved(Tab tab, int index, boolean animate) {
        refresh();
    }

    @Override
    public void onTabReplaced(Tab tab, Tab replacement) {
        refresh();
    }

    @Override
    public void onTabSelected(Tab tab) {
        refresh();
    }
}
