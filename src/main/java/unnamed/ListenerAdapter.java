/*
 * Tab observer that reports each added tab as present and each removed tab as gone through
 * OspManager2.notifyTabState, passing the tab id and URL. Replacing or selecting a tab reports
 * nothing.
 */
package unnamed;

final class ListenerAdapter implements TabObserver {
    final OspManager2 owner;

    private ListenerAdapter(OspManager2 owner) {
        this.owner = owner;
    }

    ListenerAdapter(OspManager2 owner, byte marker) {
        this(owner);
    }

    @Override
    public final void onTabAdded(Tab tab) {
        OspManager2.notifyTabState(owner, tab.getTabId(), tab.getUrl(), true);
    }

    @Override
    public final void onTabRemoved(Tab tab, int index, boolean flag) {
        OspManager2.notifyTabState(owner, tab.getTabId(), tab.getUrl(), false);
    }

    @Override
    public final void onTabReplaced(Tab tab, Tab tab2) {}

    @Override
    public final void onTabSelected(Tab tab) {}
}
