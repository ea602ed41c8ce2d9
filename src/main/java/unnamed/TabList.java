/*
 * Keeps the ordered tab list, the current tab and two sets of listeners. Opening asks the adapter
 * for a page, wraps it in a BrowserTabController, adds it, optionally activates it and only then
 * loads, so observers hear of the tab before loading starts. Closing removes the tab, tells
 * TabListeners, picks a new current tab if needed, destroys the old one and only then tells
 * TabObservers. Every notification loop runs over a copy of its listener list, so a callback may
 * add or remove listeners without a ConcurrentModificationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The open tabs in order, normal tabs first and private tabs after, with the active one. Tabs are
 * created through the browser adapter and told to observers as they come, go and get selected.
 */
public class TabList {
    /**
     * Normal tabs come first and private ones after; addTab keeps this order, and using
     * getNormalTabCount as an insert index depends on it.
     */
    public final List<Tab> tabs = new ArrayList<>();
    private final List<TabObserver> observers = new ArrayList<>();
    private final List<TabListener> listeners = new ArrayList<>();
    /**
     * May be null before any activation, or after the last tab closes.
     */
    public Tab currentTab;
    /**
     * Must be set before openTab, which calls it without a null check.
     */
    public BrowserAdapter browserAdapter;
    public final BrowserTabHost browserTabHost = new BrowserTabHost();

    public final List<Tab> getTabs() {
        // Returns a copy, so callers can iterate it while tabs open or close.
        return new ArrayList<>(tabs);
    }

    public final Tab getActiveTab() {
        return currentTab;
    }

    public final int size() {
        return tabs.size();
    }

    public final boolean isEmpty() {
        return tabs.isEmpty();
    }

    public final int getTabCount() {
        return tabs.size();
    }

    public final int getNormalTabCount() {
        int count = 0;
        for (Tab tab : tabs) {
            if (tab.getBrowsingMode() != BrowsingMode.Private) {
                count++;
            }
        }
        return count;
    }

    public final void addListener(TabObserver observer) {
        observers.add(observer);
    }

    public final void removeListener(TabObserver observer) {
        observers.remove(observer);
    }

    public final void addListener(TabListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(TabListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens a tab for the URL next to its parent (or last among the tabs of its mode), selects it
     * when asked and starts loading.
     */
    public final Tab openTab(BrowsingMode mode, Tab parent, boolean activate, String url,
            NavigationSource source, String referrer) {
        // The adapter chooses the page type from the URL, referrer and source, and then makes a
        // page of that type for the mode.
        BrowserPage page = browserAdapter.createPage(browserAdapter.getDefaultPageType(url, referrer, source), mode);
        BrowserTabController tab = new BrowserTabController(page, browserTabHost);
        tab.setBrowserAdapter(browserAdapter);
        // Adding before activating means observers get onTabAdded before onTabSelected, and
        // loading starts only after both.
        addTab(tab, parent);
        if (activate) {
            activateTab(tab);
        }
        tab.load(url, referrer, source);
        return tab;
    }

    /** Opens a tab for a popup of the OBML page; the popup id is the new tab's id. */
    public final Tab openTab(BrowsingMode mode, Tab parent, boolean activate, String url,
            NavigationSource source, String referrer, int popupId) {
        Tab tab = openTab(mode, parent, activate, url, source, referrer);
        tab.setWindowId(popupId);
        return tab;
    }

    /** Inserts a tab after its parent, or at the end of the tabs of its mode. */
    public final void addTab(Tab tab, Tab parent) {
        int normal = getNormalTabCount();
        boolean isPrivate = tab.getBrowsingMode() == BrowsingMode.Private;
        // Example with [N1, N2, P1]: a normal tab without a parent goes to index 2, before P1; a
        // private one goes to index 3.
        int index = isPrivate ? tabs.size() : normal;
        int parentIndex = parent == null ? -1 : tabs.indexOf(parent);
        // A parent of the other mode, or one not in the list, is ignored, so a private child of N1
        // still goes last.
        if (parentIndex >= 0 && (parent.getBrowsingMode() == BrowsingMode.Private) == isPrivate) {
            index = parentIndex + 1;
        }
        tabs.add(index, tab);
        for (TabObserver observer : new ArrayList<>(observers)) {
            observer.onTabAdded(tab);
        }
    }

    /** Shows the tab, sending the one shown before to the background. */
    public final void activateTab(Tab tab) {
        // Activating the current tab again sends no notifications.
        if (tab == currentTab) {
            return;
        }
        Tab previous = currentTab;
        currentTab = tab;
        // A null tab is allowed: the old tab is hidden and observers are told of null.
        if (previous != null) {
            previous.setVisible(false);
        }
        if (tab != null) {
            tab.setVisible(true);
        }
        for (TabObserver observer : new ArrayList<>(observers)) {
            observer.onTabSelected(tab);
        }
        for (TabListener listener : new ArrayList<>(listeners)) {
            listener.onTabSwitched(previous, tab);
        }
    }

    public final void selectNewTab(Tab tab) {
        activateTab(tab);
    }

    public final void selectTab(Tab tab) {
        activateTab(tab);
    }

    /**
     * Closes the tab and tells the observers; when it was shown, its neighbour of the same mode
     * (or any neighbour) is shown instead.
     */
    public final void closeTab(Tab tab, boolean animate) {
        // A tab not in the list is ignored, with no notification.
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        removeTab(tab, index);
        // Observers get the old index, after any replacement tab is already active.
        for (TabObserver observer : new ArrayList<>(observers)) {
            observer.onTabRemoved(tab, index, animate);
        }
    }

    void removeTab(Tab tab, int index) {
        // onTabClosed runs while the closed tab is still current, before a replacement is picked.
        tabs.remove(index);
        for (TabListener listener : new ArrayList<>(listeners)) {
            listener.onTabClosed(tab);
        }
        if (tab == currentTab) {
            currentTab = null;
            if (!tabs.isEmpty()) {
                boolean isPrivate = tab.getBrowsingMode() == BrowsingMode.Private;
                // Prefers the tab before the gap. Example: closing index 2 of [A, B, C] leaves [A,
                // B] and picks 1, which is B; closing index 0 picks 0, the tab that moved up.
                int next = Math.max(0, Math.min(index, tabs.size()) - 1);
                // Takes the tab after the gap only when the one before is of the other mode and
                // the one after matches: closing P1 in [N1, P1, P2] leaves [N1, P2] and picks P2
                // rather than N1.
                if (index < tabs.size()
                        && (tabs.get(next).getBrowsingMode() == BrowsingMode.Private) != isPrivate
                        && (tabs.get(index).getBrowsingMode() == BrowsingMode.Private) == isPrivate) {
                    next = index;
                }
                activateTab(tabs.get(next));
            }
        }
        // The tab is destroyed only after a replacement is active; onTabDestroyed follows.
        tab.destroy();
        for (TabListener listener : new ArrayList<>(listeners)) {
            listener.onTabDestroyed(tab);
        }
    }

    /** Tells the observers that a batch of closes ended with the given tab. */
    public final void onTabsClosed(Tab lastRemoved) {
        for (TabObserver observer : new ArrayList<>(observers)) {
            observer.onTabRemoved(lastRemoved, tabs.size(), false);
        }
    }

    /** Tells the observers that the selection may have changed. */
    public final void notifyChanged() {
        for (TabObserver observer : new ArrayList<>(observers)) {
            // Sends the current tab, which may be null, again without changing it; TabListeners
            // are not called.
            observer.onTabSelected(currentTab);
        }
    }
}
