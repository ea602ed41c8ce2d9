/*
 * Whether the bar already holds the tab decides between add and update; a closed tab is removed
 * and never selected, even when the event marks it active.
 */
package unnamed;

import com.opera.android.TabBar;

/**
 * Keeps the tab bar in step with the tabs: closed tabs leave it, new ones join it, and the
 * active one is selected.
 */
final class TabBarEventHandler {
    private final TabBar bar;

    TabBarEventHandler(TabBar bar, byte unused) {
        this.bar = bar;
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        Tab tab = event.tab;
        if (tab == null) {
            return;
        }
        // A tab must already be in the tracker's tab list when its event arrives; otherwise
        // isClosed treats it as closed and it is removed instead of added.
        if (tab.isClosed()) {
            bar.removeTab(tab);
            return;
        }
        if (!bar.tabViews.containsKey(tab)) {
            bar.addTab(tab, null);
        } else {
            bar.updateTab(tab);
        }
        if (event.active) {
            bar.selectTab(tab);
        }
    }
}
