/*
 * Adds to TabList a pending tab, a gallery host and a session store, which is taken from
 * SessionSaver when the object is built. Its closeTab runs TabList's removal, TabListener calls
 * included, but leaves TabObservers to a later onTabsClosed.
 */
package unnamed;

/**
 * The app's tab list: the tab still to be shown once the browser is up, the tab gallery's host
 * and the store of the saved session.
 */
public class TabManager extends TabList {
    public Tab pendingTab;
    public TabHost tabHost;
    public SessionStore sessionStore = SessionSaver.getInstance().store;

    public final int privateTabCount() {
        // Counts every tab that is not normal: a list of 5 with 3 normal gives 2.
        return tabs.size() - getNormalTabCount();
    }

    public final int normalTabCount() {
        return getNormalTabCount();
    }

    /** Closes a tab without telling the observers; see {@link #onTabsClosed}. */
    public final void closeTab(Tab tab) {
        int index = tabs.indexOf(tab);
        if (index >= 0) {
            removeTab(tab, index);
        }
    }
}
